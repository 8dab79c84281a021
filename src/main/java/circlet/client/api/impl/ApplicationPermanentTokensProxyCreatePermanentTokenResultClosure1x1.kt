/*
 * Adapts parse_Pair_ES_ApplicationPermanentToken_String to the suspend function type that makeCall
 * takes, turning the createPermanentToken reply into a token paired with a string.
 */
package circlet.client.api.impl

import circlet.client.api.auth.permanentTokens.ES_ApplicationPermanentToken
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ApplicationPermanentTokensProxyCreatePermanentTokenResultClosure1x1 : suspend (JsonElement, CallContext) -> Pair<ES_ApplicationPermanentToken, String> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Pair<ES_ApplicationPermanentToken, String> = parse_Pair_ES_ApplicationPermanentToken_String(json, context)
}
