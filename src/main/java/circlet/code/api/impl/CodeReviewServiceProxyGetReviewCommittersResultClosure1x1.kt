/*
 * Suspend function object that parses a JSON element into a list of member profile references,
 * using the caller's CallContext.
 */
package circlet.code.api.impl

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement
import circlet.client.api.impl.parse_List_Ref_TD_MemberProfile

internal class CodeReviewServiceProxyGetReviewCommittersResultClosure1x1 :
    suspend (JsonElement, CallContext) -> List<Ref<TD_MemberProfile>> {
    /**
     * The list parser is imported from circlet.client.api.impl rather than defined in this
     * package.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Ref<TD_MemberProfile>> =
        parse_List_Ref_TD_MemberProfile(json, context)
}
