package circlet.code

import circlet.client.api.BranchInfo

/**
 * Combines a branch with whether it is ahead of the default branch and already has a merge
 * request.
 */
data class BranchMergeRequestInfo(
        val isAheadOfDefault: Boolean, // true if branch has commits, not merged into HEAD
        val hasMergeRequest: Boolean,
        val branchInfo: BranchInfo
)
