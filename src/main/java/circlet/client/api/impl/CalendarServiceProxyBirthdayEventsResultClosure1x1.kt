/*
 * Converts a JSON element and its call context into an array of BirthdayEvent values.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Because it implements the suspending function type, an instance can be handed to any code
 * expecting a (JsonElement, CallContext) converter.
 */
internal class CalendarServiceProxyBirthdayEventsResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<circlet.client.api.BirthdayEvent> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Array<circlet.client.api.BirthdayEvent> =
            parse_Array_BirthdayEvent(json, context)
}
