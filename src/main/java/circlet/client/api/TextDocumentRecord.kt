/*
 * Stored text document record holding its arena, id, archive flag and type, plus attachments and
 * mentions that may be null.
 */
package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

@ApiSerializable
class TextDocumentRecord(
    override val arenaId: String,
    override val id: String,
    override val archived: Boolean,
    val type: DraftDocumentType,
    @ApiFlagAnnotation(Documents.Flags.MentionsInTextDocuments::class)
    val attachments: List<AttachmentInfo>?,
    @ApiFlagAnnotation(Documents.Flags.MentionsInTextDocuments::class)
    val mentions: List<ResolvedMentionLink>?
) : ARecord {
    /**
     * Starts null and has a private setter, so outside code can only read it.
     */
    @Suppress("unused")
    override var temporaryId: String? = null
        private set
}
