package circlet.code.api.impl

import circlet.code.api.CodeIssueFeedback
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

// Parses the JSON response of getCodeIssuesFeedback into a batch of feedback entries.
internal class CodeIssuesServiceProxyGetCodeIssuesFeedbackResultClosure1x1() :
    suspend (JsonElement, CallContext) -> Batch<CodeIssueFeedback> {
    /**
     * Delegates to parse_Batch_CodeIssueFeedback, so the batch shape and per-entry parsing are
     * defined there; the context is forwarded unchanged.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<CodeIssueFeedback> =
        parse_Batch_CodeIssueFeedback(json, context)

}
