/*
 * Lists the sort orders that can be chosen for checklists.
 */
package circlet.planning

enum class ChecklistSorting {
    UPDATED,
    TITLE,
    FAV_TITLE
}
