/*
 * Defines a serializable extension record of ArticleRecord. The raw content string is still
 * required but is marked deprecated for HTTP in favour of docContent. The type, model and
 * attachments fields are hidden from the HTTP API, and type and model are also tied to the
 * RichTextDocuments flag. arenaId defaults to a value derived from ArticleContentArena and the
 * record's id.
 */
package circlet.client.api

import circlet.platform.api.ExtRecord
import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.arenaIdForExtRecord
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
class ArticleContentRecord(
    override val id: String,
    override val archived: Boolean,
    @HttpApiDeprecated("Use docContent property instead", "2023-05-30", forRemoval = true)
    val content: String,
    @NotHttpApi @ApiFlagAnnotation(Documents.Flags.RichTextDocuments::class)
    val type: DraftDocumentType?,
    @NotHttpApi @ApiFlagAnnotation(Documents.Flags.RichTextDocuments::class)
    val model: String? = null,
    @NotHttpApi
    val attachments: List<AttachmentInfo>? = null,
    override val arenaId: String = arenaIdForExtRecord(ArticleContentArena, id)
) : ExtRecord<ArticleRecord> {
    /**
     * Always null for this record type.
     */
    override val temporaryId: String?
        get() = null
}
