/*
 * Turns the reply to testK8sConnection into a list of K8sConnectionCheckResultDTO.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.K8sConnectionCheckResultDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * The list parser handles the whole JSON array, so the proxy gets a ready list of check results.
 */
internal class ComputeConnectionsServiceProxyTestK8sConnectionResultClosure1x1 :
    suspend (JsonElement, CallContext) -> List<K8sConnectionCheckResultDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<K8sConnectionCheckResultDTO> =
        json.parse_List_K8sConnectionCheckResultDTO(context)
}
