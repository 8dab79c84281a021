/*
 * Converts a JSON result into a JobSubscription reference, as a suspending function object that
 * receives the JSON and its CallContext.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobSubscription
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class JobSubscriptionServiceProxySubscribeResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<JobSubscription> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<JobSubscription> {
        // The result is declared non-null, so the non-nullable Ref parser is used here.
        return json.parse_Ref_JobSubscription(context)
    }
}
