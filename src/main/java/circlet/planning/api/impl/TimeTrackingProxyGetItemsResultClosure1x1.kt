/*
 * Result parser for the proxy's getItems call: it delegates to parse_Batch_Ref_TimeTrackingItem,
 * which turns the returned JSON and call context into a batch of TimeTrackingItem refs.
 */
package circlet.planning.api.impl

import circlet.planning.TimeTrackingItem
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class TimeTrackingProxyGetItemsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<TimeTrackingItem>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<TimeTrackingItem>> =
        parse_Batch_Ref_TimeTrackingItem(json, context)
}
