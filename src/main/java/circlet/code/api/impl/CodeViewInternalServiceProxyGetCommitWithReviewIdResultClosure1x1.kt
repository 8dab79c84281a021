/*
 * Works as a suspend (JsonElement, CallContext) function that passes both arguments to
 * parse_GitCommitWithReviewNumber and returns its non-null GitCommitWithReviewNumber without
 * changing it.
 */
package circlet.code.api.impl

import circlet.code.api.GitCommitWithReviewNumber
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeViewInternalServiceProxyGetCommitWithReviewIdResultClosure1x1 : suspend(JsonElement, CallContext) -> (GitCommitWithReviewNumber) {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): GitCommitWithReviewNumber = parse_GitCommitWithReviewNumber(json, context)
}
