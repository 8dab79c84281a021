/*
 * Turns the JSON reply of the features call into TierFeatureLimits, leaving all parsing, with the
 * call context, to parse_TierFeatureLimits.
 */
package circlet.client.api.impl

import circlet.client.api.TierFeatureLimits
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class BillingAdminProxyFeaturesResultClosure1x1 : suspend (JsonElement, CallContext) -> TierFeatureLimits {
    override suspend fun invoke(json : JsonElement, context : CallContext) : circlet.client.api.TierFeatureLimits {
        return parse_TierFeatureLimits(json, context)
    }
}
