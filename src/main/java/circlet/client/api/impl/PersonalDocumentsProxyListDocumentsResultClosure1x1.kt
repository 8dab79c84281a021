/*
 * A suspend function object for a batched result: invoke delegates to parse_Batch_Ref_Document,
 * which yields a Batch of Ref<Document> items from the JsonElement.
 */
package circlet.client.api.impl

import circlet.client.api.Document
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class PersonalDocumentsProxyListDocumentsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<Document>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<Document>> = parse_Batch_Ref_Document(json, context)
}
