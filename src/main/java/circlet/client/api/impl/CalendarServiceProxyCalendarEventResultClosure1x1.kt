/*
 * Converts a JSON element and its call context into a MeetingRecord reference.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CalendarServiceProxyCalendarEventResultClosure1x1 : suspend (JsonElement, CallContext) -> circlet.platform.api.Ref<out circlet.client.api.MeetingRecord> {
    /**
     * Makes the same parse_Ref_MeetingRecord call as the meeting-participation closure, so both
     * results decode identically.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): circlet.platform.api.Ref<out circlet.client.api.MeetingRecord> =
            parse_Ref_MeetingRecord(json, context)
}
