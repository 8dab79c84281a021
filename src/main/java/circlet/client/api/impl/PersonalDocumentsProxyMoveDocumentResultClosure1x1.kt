/*
 * Turns a JSON reply and its call context into a Ref to a Document by delegating to
 * parse_Ref_Document, keeping no state.
 */
package circlet.client.api.impl

import circlet.client.api.Document
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class PersonalDocumentsProxyMoveDocumentResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Document> {
    override suspend fun invoke(json: JsonElement, context: CallContext) : Ref<Document>  {
        return parse_Ref_Document(json, context)
    }
}
