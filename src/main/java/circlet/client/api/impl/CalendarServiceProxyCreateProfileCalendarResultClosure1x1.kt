/*
 * Converts a JSON element and its call context into a CalendarInfo reference.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Implements the suspending function type directly, so the instance itself is the converter that
 * gets passed around.
 */
internal class CalendarServiceProxyCreateProfileCalendarResultClosure1x1 : suspend (JsonElement, CallContext) -> circlet.platform.api.Ref<out circlet.client.api.CalendarInfo> {
    override suspend fun invoke(json: JsonElement, context: CallContext): circlet.platform.api.Ref<out circlet.client.api.CalendarInfo> =
            parse_Ref_CalendarInfo(json, context)
}
