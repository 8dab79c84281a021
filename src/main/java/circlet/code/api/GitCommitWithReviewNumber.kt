/*
 * Carries one commit's info with its repository name, message unfurls, review refs and linked
 * issues, but no graph layout or deployments.
 */
package circlet.code.api

import circlet.client.api.CommonIssueFlags
import circlet.client.api.GenericIssueId
import circlet.client.api.GitCommitInfo
import circlet.platform.api.Ref
import circlet.platform.api.Unfurl
import platform.common.ApiFlagAnnotation

/**
 * Equality is identity-based, as in GitCommitWithGraph; linkedIssues defaults to null, while the
 * list fields default to empty.
 */
class GitCommitWithReviewNumber(
    val repositoryName : String,
    val commit : GitCommitInfo,
    val commitMessageUnfurls : List<Unfurl> = emptyList(),
    val reviews : List<Ref<CodeReviewRecord>> = emptyList(),
    @property:ApiFlagAnnotation(cls = CommonIssueFlags.ExternalIssues::class)
    val linkedIssues: List<GenericIssueId>? = null,
    @Deprecated("use linkedIssues instead", replaceWith = ReplaceWith("linkedIssues"))
    val issueIds: List<String> = emptyList()
)
