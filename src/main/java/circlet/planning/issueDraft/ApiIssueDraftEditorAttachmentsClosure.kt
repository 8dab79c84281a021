/*
 * Collects the attachments of a draft's content, keeping only entries whose details are
 * AttachmentIn and dropping every other kind of detail, including null.
 */
package circlet.planning.issueDraft

import circlet.client.api.AttachmentIn
import circlet.planning.IssueDraftContent
import libraries.coroutines.extra.Lifetimed

internal class ApiIssueDraftEditorAttachmentsClosure : suspend (Lifetimed, IssueDraftContent) -> List<AttachmentIn> {
    override suspend fun invoke(lifetimed: Lifetimed, editableContent: IssueDraftContent): List<AttachmentIn> =
        editableContent.attachments.mapNotNull { it.details as? AttachmentIn }
}
