/*
 * HTTP-facing text document body that pairs content with its attachments; the body type is fixed
 * to TEXT.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class TextDocumentHttpBody(val docContent: TextDocumentContent, val attachments: List<AttachmentInfo>) : DocumentHttpBody  {
    override val bodyType: DocumentBodyType = DocumentBodyType.TEXT
}
