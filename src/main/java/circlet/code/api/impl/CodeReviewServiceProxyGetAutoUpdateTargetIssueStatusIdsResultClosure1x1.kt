/*
 * Converts a JSON element and its call context into a list of target statuses for linked issues.
 */
package circlet.code.api.impl

import circlet.client.api.TargetStatusForLinkedIssue
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetAutoUpdateTargetIssueStatusIdsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<TargetStatusForLinkedIssue> {
    /**
     * Pure delegation; the context reaches the parser unchanged.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<TargetStatusForLinkedIssue> =
                            parse_List_TargetStatusForLinkedIssue(json, context)
}
