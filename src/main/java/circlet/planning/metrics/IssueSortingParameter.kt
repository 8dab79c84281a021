/*
 * Issue sort keys; DUE maps to the origin due-date rather than due.
 */
package circlet.planning.metrics

enum class IssueSortingParameter(val origin: String) {
    UPDATED("updated"),
    CREATED("created"),
    TITLE("title"),
    DUE("due-date")
}
