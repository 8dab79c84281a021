package circlet.planning.goto_

/**
 * goto section identifiers
 */
object GotoPlanningSectionKeys {
    /**
     * Has the same text as PlanningSearchEntityKeys.issues, but the two keys are separate
     * constants.
     */
    const val issues = "issues"
}
