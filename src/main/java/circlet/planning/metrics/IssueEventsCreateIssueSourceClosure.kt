/*
 * Function object that maps an IssueOrigin to its origin string, e.g. SWIMLANE to "swimlane".
 */
package circlet.planning.metrics

internal object IssueEventsCreateIssueSourceClosure : (IssueEvents.IssueOrigin) -> String {

    override fun invoke(it: IssueEvents.IssueOrigin): String {
        return it.origin
    }
}
