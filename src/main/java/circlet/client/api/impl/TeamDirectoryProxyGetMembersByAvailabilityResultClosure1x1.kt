/*
 * Turns a JSON element into a Batch of TD_MemberProfile references by delegating to
 * parse_Batch_Ref_TD_MemberProfile with the call context.
 */
package circlet.client.api.impl

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class TeamDirectoryProxyGetMembersByAvailabilityResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<TD_MemberProfile>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<TD_MemberProfile>> =
        parse_Batch_Ref_TD_MemberProfile(json, context)
}
