/*
 * Names the four keys an issue list can be sorted by.
 */
package circlet.planning

enum class IssuesSorting {
    UPDATED, CREATED, TITLE, DUE
}
