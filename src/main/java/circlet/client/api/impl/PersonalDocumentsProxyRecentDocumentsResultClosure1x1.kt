/*
 * Turns a JSON reply and its call context into a Batch of Document refs by delegating to
 * parse_Batch_Ref_Document, keeping no state.
 */
package circlet.client.api.impl

import circlet.client.api.Document
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class PersonalDocumentsProxyRecentDocumentsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<Document>> {
    override suspend fun invoke(json: JsonElement, context: CallContext) : Batch<Ref<Document>>  {
        return parse_Batch_Ref_Document(json, context)
    }
}
