/*
 * Converts a JSON element and its call context into a single CalendarIcsInfo value.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CalendarServiceProxyFetchCalendarInfoResultClosure1x1 : suspend (JsonElement, CallContext) -> circlet.client.api.CalendarIcsInfo {
    /**
     * Delegates to parse_CalendarIcsInfo; unlike the other closures here, the result is neither an
     * array nor a reference.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): circlet.client.api.CalendarIcsInfo =
            parse_CalendarIcsInfo(json, context)
}
