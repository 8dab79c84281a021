/*
 * Parses each incoming packet's payload into a list of execution steps, using a new call context
 * built from the proxy's service for each packet, and returns both in a ParseResult.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionDTOBase
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class JobExecutionServiceProxyExecutionStepsChannelV2ResultChannelClosure1x1(
    private val proxy: JobExecutionServiceProxy
) : suspend (Packet) -> ParseResult<List<ExecutionDTOBase.Step>> {
    override suspend fun invoke(packet: Packet): ParseResult<List<ExecutionDTOBase.Step>> {
        val ctx = CallContext(proxy.__service)
        return ParseResult(packet.payload.parse_List_Step(ctx), ctx)
    }
}
