/*
 * Contract for text document content, which must report a non-null type.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface TextDocumentContent {
    fun contentType(): DraftDocumentType
}
