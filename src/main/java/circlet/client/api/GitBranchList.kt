/*
 * Deprecated holder for a list of branches together with a total count.
 */
package circlet.client.api

@Deprecated("This class is deprecated. Use Batch<BranchInfo>")
class GitBranchList(
    val total: Int,
    val branches: List<BranchInfo>
)
