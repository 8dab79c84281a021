/*
 * Exposes the JobSubscription parser as a shared suspend function object; the element and context
 * go straight through, with the result returned unchanged.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobSubscription
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefNullableJobSubscriptionClosure2 : suspend (JsonElement, CallContext) -> JobSubscription? {
    override suspend operator fun invoke(it: JsonElement, ctx : CallContext): JobSubscription? {
        return it.parse_JobSubscription(ctx)
    }
}
