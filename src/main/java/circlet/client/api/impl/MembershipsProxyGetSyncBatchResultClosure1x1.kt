/*
 * Adapts parse_SyncBatch_Ref_TD_Membership into a suspend function object that turns a JsonElement
 * and CallContext into SyncBatch<Ref<TD_Membership>>.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Membership
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.SyncBatch
import runtime.json.JsonElement

internal class MembershipsProxyGetSyncBatchResultClosure1x1 : suspend (JsonElement, CallContext) -> SyncBatch<Ref<TD_Membership>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): SyncBatch<Ref<TD_Membership>> {

        // The call context goes to the parser unchanged, and the class adds no state or checks.
        return parse_SyncBatch_Ref_TD_Membership(json, context)
    }
}
