/*
 * Converts a JSON element and its call context into a list of review participants with their
 * matching approval rules.
 */
package circlet.code.api.impl

import circlet.code.api.ReviewParticipantMatchingApprovalRules
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetMatchingApprovalRulesResultClosure1x1 : suspend (JsonElement, CallContext) -> List<ReviewParticipantMatchingApprovalRules> {
    /**
     * Delegates directly, forwarding both arguments unchanged.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<ReviewParticipantMatchingApprovalRules> =
                            parse_List_ReviewParticipantMatchingApprovalRules(json, context)
}
