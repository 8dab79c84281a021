/*
 * Function object returning an enum constant's declared name, e.g. TAG gives "TAG".
 */
package circlet.planning.metrics

object IssueEventsIssueExpressionFilterAddedSpecialInlinedEnumDefaultClosure : (Enum<*>) -> String {

    override fun invoke(it: Enum<*>): String {
        return it.name
    }
}
