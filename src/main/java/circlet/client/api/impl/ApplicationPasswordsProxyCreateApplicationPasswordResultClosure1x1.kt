/*
 * Converts the JSON response for creating an application password into a pair of an
 * ES_ApplicationPassword and a String, parsed by parse_Pair_ES_ApplicationPassword_String.
 */
package circlet.client.api.impl

import circlet.client.api.auth.twoFA.ES_ApplicationPassword
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ApplicationPasswordsProxyCreateApplicationPasswordResultClosure1x1 : suspend (JsonElement, CallContext) -> Pair<ES_ApplicationPassword, String> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Pair<ES_ApplicationPassword, String> {
        return parse_Pair_ES_ApplicationPassword_String(json, context)
    }
}
