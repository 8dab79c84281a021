/*
 * Converts a JSON element and its call context into an array of ProfileHolidays values.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CalendarServiceProxyHolidayRefsResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<circlet.client.api.ProfileHolidays> {
    /**
     * Passes both arguments to parse_Array_ProfileHolidays and returns the array it produces.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Array<circlet.client.api.ProfileHolidays> =
            parse_Array_ProfileHolidays(json, context)
}
