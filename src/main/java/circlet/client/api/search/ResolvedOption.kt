/*
 * Two resolution choices, each pairing a display label with its resolved state.
 */
package circlet.client.api.search

enum class ResolvedOption(val displayedName: String, val isResolved: Boolean) {
    UNRESOLVED("Unresolved", false), RESOLVED("Resolved", true);
}
