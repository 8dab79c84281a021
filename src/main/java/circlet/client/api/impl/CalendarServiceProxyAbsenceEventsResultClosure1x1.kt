/*
 * Converts a JSON element and its call context into an array of AbsenceEvent values.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CalendarServiceProxyAbsenceEventsResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<circlet.client.api.AbsenceEvent> {
    /**
     * Passes both arguments straight to parse_Array_AbsenceEvent and returns its result unchanged.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Array<circlet.client.api.AbsenceEvent> =
            parse_Array_AbsenceEvent(json, context)
}
