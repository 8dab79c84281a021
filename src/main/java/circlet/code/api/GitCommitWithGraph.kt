/*
 * Bundles one commit's info with its repository name, message unfurls, review refs, linked issues,
 * deployments and graph layout line.
 */
package circlet.code.api

import circlet.client.api.CommonIssueFlags
import circlet.client.api.GenericIssueId
import circlet.client.api.GitCommitInfo
import circlet.client.api.GitGraphLayoutLine
import circlet.platform.api.Ref
import circlet.platform.api.Unfurl
import platform.common.ApiFlagAnnotation

/**
 * A plain class rather than a data class, so instances compare by identity; every field except
 * repositoryName and commit has a default.
 */
class GitCommitWithGraph(
    val repositoryName : String,
    val commit : GitCommitInfo,
    val commitMessageUnfurls : List<Unfurl> = emptyList(),
    val reviews : List<Ref<CodeReviewRecord>> = emptyList(),
    @Deprecated("use linkedIssues instead", replaceWith = ReplaceWith("linkedIssues"))
    val issueIds: List<String> = emptyList(),
    @property:ApiFlagAnnotation(cls = CommonIssueFlags.ExternalIssues::class)
    val linkedIssues: List<GenericIssueId>? = null,
    val deployments : List<Pair<String, String>> = emptyList(),
    val layout : GitGraphLayoutLine? = null,
    val unreachable : Boolean = false
)
