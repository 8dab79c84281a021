/*
 * Resolves the assignee of a draft's content into a member profile, or yields null when the
 * content has no assignee.
 */
package circlet.planning.issueDraft

import circlet.client.api.TD_MemberProfile
import circlet.planning.IssueDraftContent
import circlet.platform.client.resolveOrFetch
import libraries.coroutines.extra.Lifetimed

internal class ApiIssueDraftEditorAssigneeClosure : suspend (Lifetimed, IssueDraftContent) -> TD_MemberProfile? {
    override suspend fun invoke(lifetimed: Lifetimed, focusedContent: IssueDraftContent): TD_MemberProfile? =
        focusedContent.assignee?.resolveOrFetch()
}
