/*
 * Adapts parse_Batch_Ref_TD_Membership into a suspend function object producing
 * Batch<Ref<TD_Membership>> from a JsonElement and CallContext.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Membership
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class MembershipsProxyMembershipsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<TD_Membership>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<TD_Membership>> {

        // The context is forwarded unchanged, and errors from the parser are not caught here.
        return parse_Batch_Ref_TD_Membership(json, context)
    }
}
