/*
 * Defines the fixed issue-list quick filters, each with a display title, and looks one up by its
 * exact constant name.
 */
package circlet.planning.search

enum class IssueListQuickFilter(val title: String) {
    UNRESOLVED("Unresolved"),
    ASSIGNED_TO_ME("For me"),
    UNRESOLVED_AND_ASSIGNED_TO_ME("For me & unresolved"),
    RESOLVED("Resolved");

    companion object {
        /**
         * Matches the constant name, not the title, so "RESOLVED" returns RESOLVED, while
         * "Resolved" or null returns null.
         */
        fun from(type: String?): IssueListQuickFilter? {
            for (it in entries) {
                if (it.name == type) {
                    return it
                }
            }
            return null
        }
    }
}
