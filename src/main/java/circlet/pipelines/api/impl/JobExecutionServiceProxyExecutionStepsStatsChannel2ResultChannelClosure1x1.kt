/*
 * Parses each incoming packet's payload into a step-status summary and returns it in a ParseResult
 * together with its context.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionStepStatusesDTO
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class JobExecutionServiceProxyExecutionStepsStatsChannel2ResultChannelClosure1x1(
    private val proxy: JobExecutionServiceProxy
) : suspend (Packet) -> ParseResult<JobExecutionStepStatusesDTO> {
    override suspend fun invoke(packet: Packet): ParseResult<JobExecutionStepStatusesDTO> {
        // A new context is built from the proxy's service for every packet.
        val ctx = CallContext(proxy.__service)
        return ParseResult(packet.payload.parse_JobExecutionStepStatusesDTO(ctx), ctx)
    }
}
