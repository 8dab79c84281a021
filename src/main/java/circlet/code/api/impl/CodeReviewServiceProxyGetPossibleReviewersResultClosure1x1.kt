/*
 * Parses a JSON element into a Batch of Ref values for TD_MemberProfile, using a parser imported
 * from circlet.client.api.impl rather than one from this package.
 */
package circlet.code.api.impl

import circlet.client.api.TD_MemberProfile
import circlet.client.api.impl.parse_Batch_Ref_TD_MemberProfile
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetPossibleReviewersResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Batch<Ref<TD_MemberProfile>> {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): Batch<Ref<TD_MemberProfile>> {
        return json.parse_Batch_Ref_TD_MemberProfile(ctx)
    }
}
