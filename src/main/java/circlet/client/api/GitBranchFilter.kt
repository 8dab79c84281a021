/*
 * Builds deprecated wildcard ref filters, each holding one "+:"-prefixed pattern, with helpers for
 * all refs, all branches, one branch or a substring of a branch name.
 */
package circlet.client.api

@Deprecated("This class is deprecated. Use CodeViewService::getHeads2")
data class GitBranchFilter
    (val patterns: List<String>,
     val type: GitBranchFilterType) {
    // The single-pattern form always uses WildCard, so branch("main") gives the pattern
    // "+:refs/heads/main".
    constructor(pattern : String) : this(listOf("+:$pattern"), GitBranchFilterType.WildCard)

    companion object {
        val All = GitBranchFilter("*")
        val Branches = GitBranchFilter("refs/heads/*")

        fun branch(name : String) : GitBranchFilter {
            return GitBranchFilter(if (name.startsWith("refs/heads/")) name else "refs/heads/$name")
        }

        fun head(name : String) : GitBranchFilter {
            return GitBranchFilter(name)
        }

        fun filterBranches(pattern : String) : GitBranchFilter {
            return GitBranchFilter (
                when {
                    pattern.startsWith("refs/heads/") -> pattern
                    pattern.isEmpty() -> "refs/heads/*"
                    else -> "refs/heads/*$pattern*"
                }
            )
        }
    }
}
