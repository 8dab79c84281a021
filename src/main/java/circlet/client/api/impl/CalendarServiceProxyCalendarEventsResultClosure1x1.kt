/*
 * Converts a JSON element and its call context into an array of MeetingRecord references.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CalendarServiceProxyCalendarEventsResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<circlet.platform.api.Ref<out circlet.client.api.MeetingRecord>> {
    /**
     * Delegates to parse_Array_Ref_MeetingRecord and does no further checking or transformation of
     * the parsed array.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Array<circlet.platform.api.Ref<out circlet.client.api.MeetingRecord>> =
            parse_Array_Ref_MeetingRecord(json, context)
}
