/*
 * Common base for text body update inputs: the body type is always TEXT, while the content type
 * may be null.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface TextDocumentBodyUpdateInBase: DocumentBodyUpdateIn<TextDocumentBodyInfo> {
    override val bodyType: DocumentBodyType get() = DocumentBodyType.TEXT
    fun contentType(): DraftDocumentType?
}
