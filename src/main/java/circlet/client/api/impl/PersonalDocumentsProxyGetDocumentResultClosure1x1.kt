/*
 * A suspend function object whose invoke converts its JsonElement into a Ref<Document> through
 * parse_Ref_Document, passing the CallContext along with it.
 */
package circlet.client.api.impl

import circlet.client.api.Document
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class PersonalDocumentsProxyGetDocumentResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Document> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<Document> = parse_Ref_Document(json, context)
}
