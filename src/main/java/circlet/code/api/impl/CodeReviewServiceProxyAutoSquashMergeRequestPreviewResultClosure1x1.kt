/*
 * Converts a JSON element into an AutoSquashPlan by handing it, with the caller's call context, to
 * parse_AutoSquashPlan, adding no checks of its own.
 */
package circlet.code.api.impl

import circlet.client.api.AutoSquashPlan
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyAutoSquashMergeRequestPreviewResultClosure1x1 :
    suspend (JsonElement, CallContext) -> AutoSquashPlan {
    override suspend fun invoke(json: JsonElement, context: CallContext): AutoSquashPlan {
        return parse_AutoSquashPlan(json, context)
    }
}
