/*
 * Resolves the status reference in a draft's content into an IssueStatus. It suspends while
 * resolveOrFetch obtains that status.
 */
package circlet.planning.issueDraft

import circlet.client.api.IssueStatus
import circlet.planning.IssueDraftContent
import circlet.platform.client.resolveOrFetch
import libraries.coroutines.extra.Lifetimed

internal class ApiIssueDraftEditorStatusClosure : suspend (Lifetimed, IssueDraftContent) -> IssueStatus {
    override suspend fun invoke(lifetimed: Lifetimed, content: IssueDraftContent) : IssueStatus =
            content.status.resolveOrFetch()
}
