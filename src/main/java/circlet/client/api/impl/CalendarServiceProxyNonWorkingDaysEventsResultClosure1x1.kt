/*
 * Parses a JSON reply into a nullable array of NonWorkingDaysEvent, passing the call context to
 * the array parser unchanged.
 */
package circlet.client.api.impl

import circlet.client.api.NonWorkingDaysEvent
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CalendarServiceProxyNonWorkingDaysEventsResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<NonWorkingDaysEvent>? {
    override suspend fun invoke(json: JsonElement, context: CallContext): Array<NonWorkingDaysEvent>? =
        json.parse_Array_NonWorkingDaysEvent(context)
}
