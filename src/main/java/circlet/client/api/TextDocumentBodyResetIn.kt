/*
 * Input that replaces a text document body as a whole and reports its declared type as the content
 * type.
 */
package circlet.client.api

import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

@NotHttpApi
@ApiSerializable
class TextDocumentBodyResetIn(
    val type: DraftDocumentType? = null,

    @Deprecated("Use model/markdown properties")
    val docContent: TextDocumentContent? = null,

    val model: String? = null,

    @ApiFlagAnnotation(Documents.Flags.RichTextDocuments::class)
    val markdown: String? = null
) : TextDocumentBodyUpdateInBase {
    /**
     * Returns the declared type, which may be null; nothing is inferred from model or markdown.
     */
    override fun contentType() = type
}
