/*
 * Suspending function object that turns the JSON reply to submitFirstImpressions into a
 * FeedbackStatus by handing it to parse_FeedbackStatus with the context.
 */
package circlet.client.api.impl

import circlet.client.api.FeedbackStatus
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class FeedbackServiceProxySubmitFirstImpressionsResultClosure1x1 : suspend (JsonElement, CallContext) -> FeedbackStatus {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): FeedbackStatus {
        return parse_FeedbackStatus(json, context)
    }
}
