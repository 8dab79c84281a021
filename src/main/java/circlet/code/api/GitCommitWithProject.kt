/*
 * Pairs a project reference with a commit and its graph data.
 */
package circlet.code.api

import circlet.client.api.PR_Project
import circlet.platform.api.Ref

data class GitCommitWithProject(
    val project: Ref<PR_Project>,
    val commit: GitCommitWithGraph
)
