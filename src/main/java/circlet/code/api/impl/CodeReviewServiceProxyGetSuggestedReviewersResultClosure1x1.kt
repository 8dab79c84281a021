/*
 * Decodes a JSON element into a list of references to TD_MemberProfile, using a parser from the
 * circlet.client.api.impl package rather than this one.
 */
package circlet.code.api.impl

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement
import circlet.client.api.impl.parse_List_Ref_TD_MemberProfile

internal class CodeReviewServiceProxyGetSuggestedReviewersResultClosure1x1 :
    suspend (JsonElement, CallContext) -> List<Ref<TD_MemberProfile>> {
    /**
     * Both arguments reach that parser unchanged, and no checks happen here.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Ref<TD_MemberProfile>> =
        parse_List_Ref_TD_MemberProfile(json, context)
}
