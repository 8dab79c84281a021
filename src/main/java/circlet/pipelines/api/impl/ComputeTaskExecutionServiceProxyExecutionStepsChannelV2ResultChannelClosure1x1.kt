/*
 * Parses each steps channel packet payload into a list of ExecutionDTOBase.Step and returns the
 * list with the context it was parsed under.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionDTOBase
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class ComputeTaskExecutionServiceProxyExecutionStepsChannelV2ResultChannelClosure1x1(
    private val proxy: ComputeTaskExecutionServiceProxy
) : suspend (Packet) -> ParseResult<List<ExecutionDTOBase.Step>> {

    override suspend fun invoke(packet: Packet): ParseResult<List<ExecutionDTOBase.Step>> {
        // One new context per packet, taken from the proxy's __service.
        val context = CallContext(proxy.__service)
        val parsed = packet.payload.parse_List_Step(context)
        return ParseResult(parsed, context)
    }
}
