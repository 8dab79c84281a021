package circlet.m2.attachments

import circlet.client.api.Attachment
import runtime.reactive.Property

/**
 * How the upload of a file attached to a message stands.
 */
sealed class AttachmentUploadStatus

class AttachmentIsUploading : AttachmentUploadStatus()

class AttachmentUploadFailed(val error: Throwable) : AttachmentUploadStatus()

/** Uploaded: the server knows the file as [attachment]. */
class AttachmentUploaded(val attachment: Attachment) : AttachmentUploadStatus()

/**
 * An attachment of a message whose file is still being uploaded by the client; [status] tells how it goes.
 */
class LoadingAttachment(val status: Property<AttachmentUploadStatus>) : Attachment {
    /**
     * The identity comes from this object, not from the file. Two loading copies of one file
     * therefore stay apart while both upload.
     */
    override fun identity(): String = "loading-attachment-${System.identityHashCode(this)}"
}

/**
 * The attachments of [attachments] whose files are still being uploaded.
 */
fun loadingAttachments(attachments: List<Attachment>?): List<LoadingAttachment> = attachments.orEmpty().filterIsInstance<LoadingAttachment>()
