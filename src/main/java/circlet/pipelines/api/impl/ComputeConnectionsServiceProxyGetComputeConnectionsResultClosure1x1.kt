/*
 * Turns the reply to getComputeConnections into a Batch of ComputeConnectionDTO.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ComputeConnectionDTO
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

/**
 * Delegates the whole batch, both its items and its paging data, to one generated batch parser.
 */
internal class ComputeConnectionsServiceProxyGetComputeConnectionsResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Batch<ComputeConnectionDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<ComputeConnectionDTO> =
        json.parse_Batch_ComputeConnectionDTO(context)
}
