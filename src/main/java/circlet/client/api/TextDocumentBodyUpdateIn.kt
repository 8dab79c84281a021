/*
 * Update input that takes its content type from the wrapped document content.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class TextDocumentBodyUpdateIn(val docContent: TextDocumentContent) : TextDocumentBodyUpdateInBase {
    override fun contentType() = docContent.contentType()
}
