/*
 * Result parser for the proxy's create call: it passes the returned JSON and call context to
 * parse_Ref_TimeTrackingItem and returns a Ref to a TimeTrackingItem.
 */
package circlet.planning.api.impl

import circlet.planning.TimeTrackingItem
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class TimeTrackingProxyCreateResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<TimeTrackingItem> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<TimeTrackingItem> =
        parse_Ref_TimeTrackingItem(json, context)
}
