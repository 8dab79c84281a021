/*
 * Pairs a planning tag with its hierarchical path text for display.
 */
package circlet.planning.issues

import circlet.planning.PlanningTag

data class PlanningTagWithText(
    val tag: PlanningTag,
    val hierarchicalText: String
)
