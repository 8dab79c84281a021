package circlet.planning.metrics

/**
 * Maps an IssueOrigin to its origin string, e.g. CLONE to "issue-clone".
 */
internal object IssueEventsUICreateDialogOriginClosure : (IssueEvents.IssueOrigin) -> String {

    override fun invoke(it: IssueEvents.IssueOrigin): String {
        return it.origin
    }
}
