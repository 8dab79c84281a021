/*
 * Converts a JSON element and its call context into a list of approval rule counters.
 */
package circlet.code.api.impl

import circlet.code.api.ApprovalRuleCounter
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetApprovalRuleCountersResultClosure1x1 : suspend (JsonElement, CallContext) -> List<ApprovalRuleCounter> {
    /**
     * Delegates directly, passing the same context through unchanged.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<ApprovalRuleCounter> =
                            parse_List_ApprovalRuleCounter(json, context)
}
