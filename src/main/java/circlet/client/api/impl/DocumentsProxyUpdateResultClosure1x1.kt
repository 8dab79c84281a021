/*
 * Parses the update reply into a document reference by passing the JSON element and call context
 * to parse_Ref_Document.
 */
package circlet.client.api.impl

import circlet.client.api.Document
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class DocumentsProxyUpdateResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Document> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<Document> {
        return parse_Ref_Document(json, context)
    }
}
