/*
 * Gathers the upload status properties of all still-loading attachments into one flat list.
 */
package circlet.m2.channel

import circlet.client.api.ChatModification
import circlet.m2.attachments.AttachmentUploadStatus
import circlet.m2.attachments.loadingAttachments
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property

object M2ChannelMessagesVmCompanionCreateStatusesClosure : (Lifetimed, List<ChatModification>) -> List<Property<AttachmentUploadStatus>> {
    /**
     * The lifetime is unused. The list keeps modification order, and an empty input gives an empty
     * list.
     */
    override fun invoke(lifetimed: Lifetimed, modifications: List<ChatModification>): List<Property<AttachmentUploadStatus>> =
        modifications.flatMap { m ->
            loadingAttachments(m.getAttachments()).map { it.status }
        }
}
