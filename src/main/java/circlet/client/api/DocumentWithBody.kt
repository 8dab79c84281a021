/*
 * Side extension of Document that carries the document's body, in the current body field and the
 * deprecated documentBody field.
 */
package circlet.client.api

import circlet.platform.api.ExtRecord
import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.annotations.HttpApiSideExtension
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@HttpApiSideExtension(Document::class)
data class DocumentWithBody(
    override val id: String,
    override val archived: Boolean,

    @Deprecated("Use body property instead", ReplaceWith("body"))
    @HttpApiDeprecated("Use body property instead", forRemoval = true, since = "2023-05-30")
    val documentBody: DocumentBodyInfo,

    @ApiFlagAnnotation(Documents.Flags.RichTextDocuments::class)
    val body: DocumentHttpBody?,

    override val arenaId: String = constructArenaId(id)
) : ExtRecord<Document> {

    /**
     * Always null, so these records never carry a temporary id.
     */
    override val temporaryId: String?
        get() = null

    companion object {

        /**
         * Joins the arena prefix and the document id, so document "abc" gives "doc-wb-abc". By
         * default, each document maps to one arena id.
         */
        fun constructArenaId(documentId: String) = DocumentWithBodyArena.prefix + documentId
    }
}
