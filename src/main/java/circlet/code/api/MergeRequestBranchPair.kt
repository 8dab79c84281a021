/*
 * Holds the repository and both branches of a merge request; the plain string branch fields are
 * deprecated in favour of the optional MergeRequestBranch details.
 */
package circlet.code.api

import circlet.client.api.CommonIssueFlags
import platform.common.ApiFlagAnnotation

/**
 * The repository id, both branch details and the merged and stale flags default to null when not
 * supplied.
 */
data class MergeRequestBranchPair(
    @ApiFlagAnnotation(CommonIssueFlags.ExternalIssues::class)
    val repositoryId: String? = null,
    val repository: String,
    @Deprecated("Use [sourceBranchInfo]")
    val sourceBranch: String,
    @Deprecated("Use [targetBranchInfo]")
    val targetBranch: String,
    @Deprecated("Use [sourceBranchInfo]")
    val sourceBranchRef: String,
    val sourceBranchInfo: MergeRequestBranch? = null,
    val targetBranchInfo: MergeRequestBranch? = null,
    val isMerged: Boolean? = null,
    val isStale: Boolean? = null
)
