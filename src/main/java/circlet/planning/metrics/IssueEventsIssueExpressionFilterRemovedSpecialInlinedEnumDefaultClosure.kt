/*
 * Maps any enum constant to its name string, exactly as declared.
 */
package circlet.planning.metrics

object IssueEventsIssueExpressionFilterRemovedSpecialInlinedEnumDefaultClosure : (Enum<*>) -> String {

    override fun invoke(it: Enum<*>): String {
        return it.name
    }
}
