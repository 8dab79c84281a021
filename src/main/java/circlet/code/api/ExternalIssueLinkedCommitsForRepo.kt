/*
 * Groups linked commits under one repository, which is referenced through its project and
 * repository id; the repository name may be null.
 */
package circlet.code.api

import circlet.client.api.PR_Project
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ExternalIssueLinkedCommitsForRepo(
        val project: Ref<PR_Project>,
        val repositoryId: String,
        val repositoryName: String?,
        val commits: List<ExternalIssueLinkedCommit>
)
