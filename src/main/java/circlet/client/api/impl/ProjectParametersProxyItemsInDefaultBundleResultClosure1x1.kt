/*
 * Acts as a suspending result closure that maps a JSON response to a Batch of
 * Ref<PlainParameterRecord>.
 */
package circlet.client.api.impl

import circlet.client.api.PlainParameterRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class ProjectParametersProxyItemsInDefaultBundleResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<PlainParameterRecord>> {
    override suspend fun invoke(json : JsonElement, context : CallContext) : Batch<Ref<PlainParameterRecord>> {
        // All parsing work is delegated to parse_Batch_Ref_PlainParameterRecord, with the context
        // passed through unchanged.
        return parse_Batch_Ref_PlainParameterRecord(json, context)
    }
}
