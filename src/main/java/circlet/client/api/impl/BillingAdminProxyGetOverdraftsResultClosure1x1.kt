/*
 * Parses the getOverdrafts reply into an Overdrafts value by passing the JSON element and the call
 * context to parse_Overdrafts.
 */
package circlet.client.api.impl

import circlet.client.api.Overdrafts
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class BillingAdminProxyGetOverdraftsResultClosure1x1 : suspend (JsonElement, CallContext) -> Overdrafts {
    override suspend fun invoke(json : JsonElement, context : CallContext) : Overdrafts {
        return parse_Overdrafts(json, context)
    }
}
