/*
 * Converts a JSON element and its call context into an array of CalendarExtendedInfo values.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CalendarServiceProxyCalendarExtendedInfosResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<circlet.client.api.CalendarExtendedInfo> {
    /**
     * Suspends only as far as parse_Array_CalendarExtendedInfo does, and returns its array as is.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Array<circlet.client.api.CalendarExtendedInfo> =
            parse_Array_CalendarExtendedInfo(json, context)
}
