/*
 * Turns the reply to createK8sConnectionToken into a K8sConnectionToken.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.K8sConnectionToken
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * This suspend function type is what the proxy passes to makeCallNotNull as its parser.
 */
internal class ComputeConnectionsServiceProxyCreateK8sConnectionTokenResultClosure1x1 :
    suspend (JsonElement, CallContext) -> K8sConnectionToken {
    override suspend fun invoke(json: JsonElement, context: CallContext): K8sConnectionToken =
        parse_K8sConnectionToken(json, context)
}
