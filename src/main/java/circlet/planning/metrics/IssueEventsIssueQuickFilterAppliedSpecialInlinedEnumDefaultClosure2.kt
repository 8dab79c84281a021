/*
 * Function object converting any enum constant to its declared constant name.
 */
package circlet.planning.metrics

object IssueEventsIssueQuickFilterAppliedSpecialInlinedEnumDefaultClosure2 : (Enum<*>) -> String {

    override fun invoke(it: Enum<*>): String {
        return it.name
    }
}
