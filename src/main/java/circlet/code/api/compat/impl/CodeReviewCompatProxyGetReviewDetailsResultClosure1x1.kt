/*
 * Wraps parse_CodeReviewDetailedInfo as the suspend parser that makeCallNotNull takes;
 * getReviewDetails in the proxy passes a new instance on each call.
 */
package circlet.code.api.compat.impl

import circlet.code.api.compat.CodeReviewDetailedInfo
import circlet.platform.api.CallContext
import runtime.json.JsonElement

// Parses the JSON result of getReviewDetails.
internal class CodeReviewCompatProxyGetReviewDetailsResultClosure1x1 : suspend (JsonElement, CallContext) -> CodeReviewDetailedInfo {
    override suspend fun invoke(json: JsonElement, context: CallContext): CodeReviewDetailedInfo {
        val __parsed = parse_CodeReviewDetailedInfo(json, context)
        return __parsed
    }
}
