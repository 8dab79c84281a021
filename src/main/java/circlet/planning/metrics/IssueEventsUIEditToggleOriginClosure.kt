package circlet.planning.metrics

/**
 * Maps an IssueEditOrigin to its origin string, e.g. ISSUE_HEADER to "issue-header".
 */
internal object IssueEventsUIEditToggleOriginClosure : (IssueEvents.IssueEditOrigin) -> String {

    override fun invoke(it: IssueEvents.IssueEditOrigin): String {
        return it.origin
    }
}
