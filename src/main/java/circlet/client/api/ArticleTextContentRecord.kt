/*
 * Defines a serializable extension record of ArticleRecord whose document content and attachment
 * list are both required. arenaId defaults from ArticleTextContentArena and the id.
 */
package circlet.client.api

import circlet.platform.api.ExtRecord
import circlet.platform.api.arenaIdForExtRecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ArticleTextContentRecord(
    override val id: String,
    override val archived: Boolean,
    val docContent: TextDocumentContent,
    val attachments: List<AttachmentInfo>,
    override val arenaId: String = arenaIdForExtRecord(ArticleTextContentArena, id)
) : ExtRecord<ArticleRecord> {
    /**
     * Always null for this record type.
     */
    override val temporaryId: String?
        get() = null
}
