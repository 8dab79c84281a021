/*
 * Parses a JSON result element into a Batch of strings by passing it, with the call context, to
 * parse_Batch_String inside a suspend function object.
 */
package circlet.pipelines.api.impl

import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class WorkerServiceProxyGetUniqueTagsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<String> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<String> {
        return json.parse_Batch_String(context)
    }
}
