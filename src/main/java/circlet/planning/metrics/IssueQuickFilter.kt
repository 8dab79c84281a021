/*
 * Quick filters for issue lists, each paired with a hyphenated origin string.
 */
package circlet.planning.metrics

enum class IssueQuickFilter(val origin: String) {
    FOR_ME("for-me"),
    FOR_ME_AND_UNRESOLVED("for-me-and-unresolved"),
    RESOLVED("resolved"),
    UNRESOLVED("unresolved")
}
