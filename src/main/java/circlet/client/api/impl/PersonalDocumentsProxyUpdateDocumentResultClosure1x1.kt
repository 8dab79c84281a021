/*
 * Stateless suspending function object that maps a JSON reply and call context to a Ref to a
 * Document via parse_Ref_Document.
 */
package circlet.client.api.impl

import circlet.client.api.Document
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class PersonalDocumentsProxyUpdateDocumentResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Document> {
    override suspend fun invoke(json: JsonElement, context: CallContext) : Ref<Document>  {
        return parse_Ref_Document(json, context)
    }
}
