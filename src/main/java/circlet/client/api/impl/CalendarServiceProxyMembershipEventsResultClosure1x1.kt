/*
 * Parses a JSON reply into a nullable array of MembershipEvent, passing the call context to the
 * array parser unchanged.
 */
package circlet.client.api.impl

import circlet.client.api.MembershipEvent
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CalendarServiceProxyMembershipEventsResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<MembershipEvent>? {
    override suspend fun invoke(json: JsonElement, context: CallContext): Array<MembershipEvent>? =
        json.parse_Array_MembershipEvent(context)
}
