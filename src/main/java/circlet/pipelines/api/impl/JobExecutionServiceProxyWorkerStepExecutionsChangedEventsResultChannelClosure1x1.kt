/*
 * Parses the payload of each incoming Packet into a WorkerExecutionStepStatusChangedEvent and
 * returns it in a ParseResult, together with the context used for parsing.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.WorkerExecutionStepStatusChangedEvent
import circlet.platform.api.CallContext
import circlet.platform.api.Packet
import circlet.platform.client.ParseResult

internal class JobExecutionServiceProxyWorkerStepExecutionsChangedEventsResultChannelClosure1x1(
    private val proxy: JobExecutionServiceProxy
) : suspend (Packet) -> ParseResult<WorkerExecutionStepStatusChangedEvent> {
    override suspend fun invoke(packet : Packet): ParseResult<WorkerExecutionStepStatusChangedEvent> {
        // A new CallContext is built from the proxy's service for every packet, so no parsing
        // state is shared between packets.
        val context = CallContext(proxy.__service)
        val value = packet.payload.parse_WorkerExecutionStepStatusChangedEvent(context)
        return ParseResult(value, context)
    }
}
