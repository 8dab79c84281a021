/*
 * Turns a JSON reply into a nullable array of HolidaysEvent by passing the element and the call
 * context to the array parser.
 */
package circlet.client.api.impl

import circlet.client.api.HolidaysEvent
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CalendarServiceProxyHolidaysResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<HolidaysEvent>? {
    override suspend fun invoke(json: JsonElement, context: CallContext): Array<HolidaysEvent>? =
        json.parse_Array_HolidaysEvent(context)
}
