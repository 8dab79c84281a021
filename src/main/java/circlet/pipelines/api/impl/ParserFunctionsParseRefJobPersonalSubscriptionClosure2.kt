/*
 * Wraps the JobPersonalSubscription parser as a singleton suspend function value for callers that
 * expect a parser of a JSON element and call context.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobPersonalSubscription
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefJobPersonalSubscriptionClosure2 : suspend (JsonElement, CallContext) -> JobPersonalSubscription? {
    override suspend operator fun invoke(it: JsonElement, ctx : CallContext): JobPersonalSubscription? {
        return it.parse_JobPersonalSubscription(ctx)
    }
}
