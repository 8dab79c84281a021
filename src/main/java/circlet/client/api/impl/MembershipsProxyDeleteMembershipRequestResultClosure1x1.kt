/*
 * Wraps parse_Ref_TD_Membership as a suspend (JsonElement, CallContext) function object that
 * returns a Ref<TD_Membership>.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Membership
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class MembershipsProxyDeleteMembershipRequestResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<TD_Membership> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<TD_Membership> {

        // The JSON and context pass straight through, and anything the parser throws reaches the
        // caller.
        return parse_Ref_TD_Membership(json, context)
    }
}
