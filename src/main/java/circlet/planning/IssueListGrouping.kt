/*
 * Grouping options for issue lists, each with a stored integer code and display name.
 */
package circlet.planning

enum class IssueListGrouping(val persistedValue: Int, val displayedValue: String) {
    NONE(0, "none"),
    TAG(1, "tag"),
    ASSIGNEE(2, "assignee"),
    STATUS(3, "status"),
    PROJECT(4, "project");

    companion object {
        val DEFAULT = NONE
    }
}
