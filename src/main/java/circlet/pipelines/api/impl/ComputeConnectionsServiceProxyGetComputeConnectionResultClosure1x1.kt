/*
 * Turns the reply to getComputeConnection into a ComputeConnectionDetailsDTO.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ComputeConnectionDetailsDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Calls the extension-style parse function on the JSON element and passes the call context along.
 */
internal class ComputeConnectionsServiceProxyGetComputeConnectionResultClosure1x1 :
    suspend (JsonElement, CallContext) -> ComputeConnectionDetailsDTO {
    override suspend fun invoke(json: JsonElement, context: CallContext): ComputeConnectionDetailsDTO =
        json.parse_ComputeConnectionDetailsDTO(context)
}
