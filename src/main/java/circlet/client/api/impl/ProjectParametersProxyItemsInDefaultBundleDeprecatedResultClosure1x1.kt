/*
 * Acts as a suspending result closure that turns a JSON response into a Batch of
 * Ref<PlainParameterRecord>.
 */
package circlet.client.api.impl

import circlet.client.api.PlainParameterRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class ProjectParametersProxyItemsInDefaultBundleDeprecatedResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<PlainParameterRecord>> {
    override suspend fun invoke(json : JsonElement, context : CallContext) : Batch<Ref<PlainParameterRecord>> {
        // Parsing is handed to parse_Batch_Ref_PlainParameterRecord, which also receives the call
        // context.
        return parse_Batch_Ref_PlainParameterRecord(json, context)
    }
}
