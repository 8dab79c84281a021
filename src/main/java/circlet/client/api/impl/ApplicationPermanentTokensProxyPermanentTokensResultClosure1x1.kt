/*
 * Wraps parse_Batch_ES_ApplicationPermanentToken as a suspend result function, so the
 * permanentTokens reply and its call context become a Batch of application permanent tokens.
 */
package circlet.client.api.impl

import circlet.client.api.auth.permanentTokens.ES_ApplicationPermanentToken
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class ApplicationPermanentTokensProxyPermanentTokensResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<ES_ApplicationPermanentToken> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<ES_ApplicationPermanentToken> = parse_Batch_ES_ApplicationPermanentToken(json, context)
}
