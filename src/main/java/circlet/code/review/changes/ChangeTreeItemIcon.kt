/*
 * Change kinds shown on tree items, each with a title; a rename reads "Renamed from <old>", or
 * just "Renamed" without one.
 */
package circlet.code.review.changes

sealed class ChangeTreeItemIcon(val title: String) {
    object Added : ChangeTreeItemIcon("Added")
    object Deleted : ChangeTreeItemIcon("Deleted")
    object Modified : ChangeTreeItemIcon("Modified")
    object Conflict : ChangeTreeItemIcon("Conflict")
    class Renamed(oldName: String?) : ChangeTreeItemIcon(oldName?.let { "Renamed from $it" } ?: "Renamed")
}
