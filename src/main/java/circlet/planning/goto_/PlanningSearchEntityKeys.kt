/*
 * Holds the search entity key string used for planning issues.
 */
package circlet.planning.goto_

object PlanningSearchEntityKeys {
    const val issues: String = "issues"
}
