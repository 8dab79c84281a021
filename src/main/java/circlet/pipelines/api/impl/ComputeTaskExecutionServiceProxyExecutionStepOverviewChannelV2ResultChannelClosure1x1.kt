/*
 * Parses each step overview channel packet into an ExecutionStepFinishStateDTO and returns it with
 * its parsing context, following the same steps as the host action packet closure.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionStepFinishStateDTO
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class ComputeTaskExecutionServiceProxyExecutionStepOverviewChannelV2ResultChannelClosure1x1(
    private val proxy: ComputeTaskExecutionServiceProxy
) : suspend (Packet) -> ParseResult<ExecutionStepFinishStateDTO> {

    override suspend fun invoke(packet: Packet): ParseResult<ExecutionStepFinishStateDTO> {
        // The context comes fresh from proxy.__service for every packet.
        val context = CallContext(proxy.__service)
        val parsed = packet.payload.parse_ExecutionStepFinishStateDTO(context)
        return ParseResult(parsed, context)
    }
}
