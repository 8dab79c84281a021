/*
 * Adapts parse_Batch_Pair_Ref_TD_MemberProfile_Ref_TD_Membership into a suspend function object
 * that takes a JsonElement and CallContext.
 */
package circlet.client.api.impl

import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_Membership
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class MembershipsProxyMembershipRequestsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Pair<Ref<TD_MemberProfile>, Ref<TD_Membership>>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Pair<Ref<TD_MemberProfile>, Ref<TD_Membership>>> {

        // Each batch element pairs a Ref<TD_MemberProfile> with a Ref<TD_Membership>, as the
        // declared return type requires, and that pairing is built entirely by the parser.
        return parse_Batch_Pair_Ref_TD_MemberProfile_Ref_TD_Membership(json, context)
    }
}
