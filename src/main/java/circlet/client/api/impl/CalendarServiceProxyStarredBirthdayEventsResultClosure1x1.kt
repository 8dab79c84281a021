/*
 * CalendarServiceProxy.starredBirthdayEvents uses this closure to turn its reply into a nullable
 * array of BirthdayEvent, using the call's context.
 */
package circlet.client.api.impl

import circlet.client.api.BirthdayEvent
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CalendarServiceProxyStarredBirthdayEventsResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<BirthdayEvent>? {
    override suspend fun invoke(json: JsonElement, context: CallContext): Array<BirthdayEvent>? =
        json.parse_Array_BirthdayEvent(context)
}
