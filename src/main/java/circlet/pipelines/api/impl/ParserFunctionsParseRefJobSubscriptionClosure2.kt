/*
 * Exposes the JobSubscription parser as one shared suspend function object that takes a JSON
 * element and call context.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobSubscription
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefJobSubscriptionClosure2 : suspend (JsonElement, CallContext) -> JobSubscription? {
    override suspend operator fun invoke(it: JsonElement, ctx : CallContext): JobSubscription? {
        return it.parse_JobSubscription(ctx)
    }
}
