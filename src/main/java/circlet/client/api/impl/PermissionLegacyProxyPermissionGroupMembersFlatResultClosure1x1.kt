/*
 * Wraps parse_Batch_Ref_TD_MemberProfile as a suspending function object that turns a JSON element
 * and a call context into a Batch.
 */
package circlet.client.api.impl

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class PermissionLegacyProxyPermissionGroupMembersFlatResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<TD_MemberProfile>> {
    /**
     * The result is a Batch of Ref<TD_MemberProfile>, not a plain list, and it is returned exactly
     * as the parser builds it.
     */
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Batch<Ref<TD_MemberProfile>> = parse_Batch_Ref_TD_MemberProfile(json, context)
}
