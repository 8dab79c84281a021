/*
 * Holds the menu id string used for planning issue menus.
 */
package circlet.planning

object PlanningMenuIds {
    const val issue = "Planning.Issue"
}
