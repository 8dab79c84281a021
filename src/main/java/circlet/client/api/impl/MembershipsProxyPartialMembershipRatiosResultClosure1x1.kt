/*
 * Wraps parse_List_MembershipRatio as a suspend (JsonElement, CallContext) function object that
 * returns a List<MembershipRatio>.
 */
package circlet.client.api.impl

import circlet.client.api.MembershipRatio
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class MembershipsProxyPartialMembershipRatiosResultClosure1x1 : suspend (JsonElement, CallContext) -> List<MembershipRatio> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<MembershipRatio> {

        // The parser alone decides how the JSON maps to list entries.
        return parse_List_MembershipRatio(json, context)
    }
}
