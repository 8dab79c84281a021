/*
 * Suspending function object that turns the JSON reply to send into a FeedbackStatus through
 * parse_FeedbackStatus and the call context.
 */
package circlet.client.api.impl

import circlet.client.api.FeedbackStatus
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class FeedbackServiceProxySendResultClosure1x1 : suspend (JsonElement, CallContext) -> FeedbackStatus {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): FeedbackStatus {
        return parse_FeedbackStatus(json, context)
    }
}
