/*
 * Wraps parse_Batch_Ref_TD_MemberProfile as a suspend (JsonElement, CallContext) function object
 * returning a Batch of Ref<TD_MemberProfile>.
 */
package circlet.client.api.impl

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class MembershipsProxyManagerCandidatesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<TD_MemberProfile>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<TD_MemberProfile>> {

        // Any shape checking of the JSON is left to the parser, since nothing is validated here.
        return parse_Batch_Ref_TD_MemberProfile(json, context)
    }
}
