package circlet.planning.metrics

/**
 * Function object returning an IssueMoreMenuAction's origin property as a string.
 */
internal object IssueEventsUIIssueMoreMenuActionActionClosure : (IssueMoreMenuAction) -> String {

    override fun invoke(it: IssueMoreMenuAction): String {
        return it.origin
    }
}
