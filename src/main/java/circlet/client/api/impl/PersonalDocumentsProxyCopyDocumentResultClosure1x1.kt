/*
 * Supplies a suspend function object that turns a JsonElement plus its CallContext into a
 * Ref<Document> by delegating to parse_Ref_Document.
 */
package circlet.client.api.impl

import circlet.client.api.Document
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class PersonalDocumentsProxyCopyDocumentResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Document> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<Document> = parse_Ref_Document(json, context)
}
