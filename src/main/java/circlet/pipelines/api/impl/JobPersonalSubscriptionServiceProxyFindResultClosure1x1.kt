/*
 * Parses a reply as a nullable reference to a JobPersonalSubscription, using the call context that
 * comes with the reply; the declared result type allows null.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobPersonalSubscription
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class JobPersonalSubscriptionServiceProxyFindResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<JobPersonalSubscription>? {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<JobPersonalSubscription>? {
        return json.parse_RefNullable_JobPersonalSubscription(context)
    }
}
