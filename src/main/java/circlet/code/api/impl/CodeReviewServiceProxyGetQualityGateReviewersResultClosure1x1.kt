/*
 * Turns a JSON response into a Batch of Ref<TD_MemberProfile> by delegating to
 * parse_Batch_Ref_TD_MemberProfile, a parser imported from the circlet.client.api.impl package
 * rather than this one.
 */
package circlet.code.api.impl

import circlet.client.api.TD_MemberProfile
import circlet.client.api.impl.parse_Batch_Ref_TD_MemberProfile
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetQualityGateReviewersResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<TD_MemberProfile>> {
    override suspend fun invoke(json: JsonElement, context: CallContext) : Batch<Ref<TD_MemberProfile>> {
        return json.parse_Batch_Ref_TD_MemberProfile(context)
    }
}
