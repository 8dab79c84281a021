/*
 * Wraps the JobPersonalSubscription parser as a singleton suspend function value, passing the
 * element and context straight through and returning the result unchanged.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobPersonalSubscription
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefNullableJobPersonalSubscriptionClosure2 : suspend (JsonElement, CallContext) -> JobPersonalSubscription? {
    override suspend operator fun invoke(it: JsonElement, ctx : CallContext): JobPersonalSubscription? {
        return it.parse_JobPersonalSubscription(ctx)
    }
}
