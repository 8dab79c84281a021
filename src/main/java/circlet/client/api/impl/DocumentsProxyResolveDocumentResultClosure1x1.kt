/*
 * Parses the resolveDocument reply with parse_RefNullable_Document; it is the only result closure
 * shown whose declared result may be null.
 */
package circlet.client.api.impl

import circlet.client.api.Document
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class DocumentsProxyResolveDocumentResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Document>? {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<Document>? {
        return parse_RefNullable_Document(json, context)
    }
}
