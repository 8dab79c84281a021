/*
 * Suspending function object that turns the JSON reply to submitCsatRating into a FeedbackStatus
 * through parse_FeedbackStatus with the context.
 */
package circlet.client.api.impl

import circlet.client.api.FeedbackStatus
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class FeedbackServiceProxySubmitCsatRatingResultClosure1x1 : suspend (JsonElement, CallContext) -> FeedbackStatus {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): FeedbackStatus {
        return parse_FeedbackStatus(json, context)
    }
}
