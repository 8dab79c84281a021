/*
 * Converts a JSON result into a JobSubscription reference, as a suspending function object that
 * receives the JSON and its CallContext.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobSubscription
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class JobSubscriptionServiceProxyFindByIdResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<JobSubscription>? {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<JobSubscription>? {
        // The return type allows null, so the nullable Ref parser is used.
        return json.parse_RefNullable_JobSubscription(context)
    }
}
