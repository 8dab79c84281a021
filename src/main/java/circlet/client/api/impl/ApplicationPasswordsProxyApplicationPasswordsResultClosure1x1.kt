/*
 * Converts a JSON response into a Batch of ES_ApplicationPassword entries through
 * parse_Batch_ES_ApplicationPassword, passing the call context along to that parser.
 */
package circlet.client.api.impl

import circlet.client.api.auth.twoFA.ES_ApplicationPassword
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class ApplicationPasswordsProxyApplicationPasswordsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<ES_ApplicationPassword> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<ES_ApplicationPassword> {
        return parse_Batch_ES_ApplicationPassword(json, context)
    }
}
