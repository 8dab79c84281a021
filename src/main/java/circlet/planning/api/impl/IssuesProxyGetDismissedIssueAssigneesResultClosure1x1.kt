/*
 * Decodes a JSON result into a batch of member profile references by forwarding the element and
 * call context to a shared parser.
 */
package circlet.planning.api.impl

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

/**
 * Implements the suspend function type directly, so the instance itself is the decoder.
 */
internal class IssuesProxyGetDismissedIssueAssigneesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<TD_MemberProfile>> {
    override suspend fun invoke(json: JsonElement, context : CallContext) : Batch<Ref<TD_MemberProfile>> =
            parse_Batch_Ref_TD_MemberProfile(json, context)
}
