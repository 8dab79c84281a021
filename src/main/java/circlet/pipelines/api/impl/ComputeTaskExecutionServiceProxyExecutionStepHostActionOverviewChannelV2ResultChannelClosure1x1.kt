/*
 * Parses each host action channel packet into an ExecutionStepFinishStateDTO, returned with the
 * context used to parse it.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionStepFinishStateDTO
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class ComputeTaskExecutionServiceProxyExecutionStepHostActionOverviewChannelV2ResultChannelClosure1x1(
    private val proxy: ComputeTaskExecutionServiceProxy
) : suspend (Packet) -> ParseResult<ExecutionStepFinishStateDTO> {

    override suspend fun invoke(packet: Packet): ParseResult<ExecutionStepFinishStateDTO> {
        // Every packet gets a new context from the proxy's __service, and that same instance goes
        // into ParseResult.
        val context = CallContext(proxy.__service)
        val parsed = packet.payload.parse_ExecutionStepFinishStateDTO(context)
        return ParseResult(parsed, context)
    }
}
