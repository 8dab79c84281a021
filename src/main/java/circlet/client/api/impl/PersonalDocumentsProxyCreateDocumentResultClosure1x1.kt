/*
 * Implements the function type (JsonElement, CallContext) -> Ref<Document> as a class, so the
 * parse_Ref_Document conversion can be passed around as a value.
 */
package circlet.client.api.impl

import circlet.client.api.Document
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class PersonalDocumentsProxyCreateDocumentResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Document> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<Document> = parse_Ref_Document(json, context)
}
