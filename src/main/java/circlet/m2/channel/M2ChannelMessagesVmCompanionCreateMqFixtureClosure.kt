/*
 * Reports whether a chat modification may be sent, judged by the upload status of its attachments
 * that are still loading.
 */
package circlet.m2.channel

import circlet.client.api.ChatModification
import circlet.m2.attachments.AttachmentIsUploading
import circlet.m2.attachments.AttachmentUploadFailed
import circlet.m2.attachments.loadingAttachments
import circlet.platform.client.modifications.ModificationReadiness

object M2ChannelMessagesVmCompanionCreateMqFixtureClosure : (ChatModification) -> ModificationReadiness {

    override fun invoke(modification: ChatModification): ModificationReadiness {
        val attachs = loadingAttachments(modification.getAttachments())
        // Failure outranks loading: one failed and one uploading attachment gives Failed. No
        // loading attachments, including none at all, gives Ready.
        return when {
            attachs.any { it.status.value is AttachmentUploadFailed } -> ModificationReadiness.Failed
            attachs.any { it.status.value is AttachmentIsUploading } -> ModificationReadiness.Loading
            else -> ModificationReadiness.Ready
        }
    }
}
