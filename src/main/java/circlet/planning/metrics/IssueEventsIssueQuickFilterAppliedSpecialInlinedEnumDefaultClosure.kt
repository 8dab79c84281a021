/*
 * Returns the name of any enum constant, e.g. BOARD_ISSUES gives "BOARD_ISSUES".
 */
package circlet.planning.metrics

object IssueEventsIssueQuickFilterAppliedSpecialInlinedEnumDefaultClosure : (Enum<*>) -> String {

    override fun invoke(it: Enum<*>): String {
        return it.name
    }
}
