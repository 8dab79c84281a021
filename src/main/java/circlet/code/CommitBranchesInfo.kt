/*
 * Bundles a commit's branch heads, default branch, reachability and merge-request suggestion flag.
 */
package circlet.code

data class CommitBranchesInfo(
    val branchHeads: List<String>,
    val defaultBranch: String?,
    val isReachable: Boolean,
    val suggestCreatingMergeRequest: Boolean
)
