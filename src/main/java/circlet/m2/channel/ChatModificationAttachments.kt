package circlet.m2.channel

import circlet.client.api.Attachment
import circlet.client.api.ChatModification
import circlet.client.api.EditMessage
import circlet.client.api.NewMessage
import circlet.m2.attachments.AttachmentUploaded
import circlet.m2.attachments.LoadingAttachment

/**
 * The attachments a modification sends: those of a new or edited message; none for the others.
 */
fun ChatModification.getAttachments(): List<Attachment> = when (this) {
    is NewMessage -> attachments.orEmpty()
    is EditMessage -> attachments.orEmpty()
    else -> emptyList()
}

/**
 * The modification with the attachments whose files have been uploaded in place of their loading copies.
 */
fun ChatModification.withUploadedAttachments(): ChatModification = when (this) {
    is NewMessage -> copy(attachments = attachments?.map { it.uploaded() })
    is EditMessage -> copy(attachments = attachments?.map { it.uploaded() })
    else -> this
}

/**
 * A loading attachment whose status has reached AttachmentUploaded gives way to the uploaded
 * attachment. Any other attachment, or one still loading or failed, is kept as it is.
 */
private fun Attachment.uploaded(): Attachment =
    ((this as? LoadingAttachment)?.status?.value as? AttachmentUploaded)?.attachment ?: this
