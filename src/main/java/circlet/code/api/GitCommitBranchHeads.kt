/*
 * Records a commit id's branch heads, branches with merge requests and two reachability flags.
 */
package circlet.code.api

data class GitCommitBranchHeads(
    val id: String,
    val branchHeads: List<String>,
    val branchesWithMergeRequests: List<String>,
    val isReachable: Boolean,
    val isReachableFromDefault: Boolean
) {
    companion object {
        /**
         * Gives empty branch lists and sets both reachability flags to false.
         */
        fun unreachable(id: String) = GitCommitBranchHeads(
            id,
            emptyList(),
            emptyList(),
            false,
            false
        )
    }
}
