/*
 * Converts a JSON element and its call context into a MeetingRecord reference, typed with an out
 * projection.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CalendarServiceProxyAlterMeetingParticipationResultClosure1x1 : suspend (JsonElement, CallContext) -> circlet.platform.api.Ref<out circlet.client.api.MeetingRecord> {
    /**
     * Delegates to parse_Ref_MeetingRecord, the same helper the calendar-event closure uses, so
     * both results decode the same way.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): circlet.platform.api.Ref<out circlet.client.api.MeetingRecord> =
            parse_Ref_MeetingRecord(json, context)
}
