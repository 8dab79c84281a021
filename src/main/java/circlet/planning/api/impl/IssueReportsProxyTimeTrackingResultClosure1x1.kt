/*
 * Suspend function object that turns a JsonElement and CallContext into a Batch of
 * Ref<TimeTrackingItem>.
 */
package circlet.planning.api.impl

import circlet.planning.TimeTrackingItem
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class IssueReportsProxyTimeTrackingResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<TimeTrackingItem>> {
    /**
     * Delegates wholly to parse_Batch_Ref_TimeTrackingItem, so the batch holds Ref wrappers rather
     * than TimeTrackingItem values.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<TimeTrackingItem>> =
        parse_Batch_Ref_TimeTrackingItem(json, context)
}
