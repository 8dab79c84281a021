/*
 * Handles each packet pushed on the subscription channel. The proxy is kept only so that every
 * call can reach its service when it builds a parsing context.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionStatusChangedEvent
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

/** Parses a channel packet of jobsWithLastExecution into an execution status event. */
internal class JobServiceProxyGetJobsWithLastExecutionResultChannelClosure1x1(private val proxy: JobServiceProxy) :
    suspend (Packet) -> ParseResult<ExecutionStatusChangedEvent> {
    override suspend fun invoke(packet: Packet): ParseResult<ExecutionStatusChangedEvent> {
        // A new context is made for each packet, so nothing from an earlier parse is reused.
        val context = CallContext(proxy.__service)
        return ParseResult(packet.payload.parse_ExecutionStatusChangedEvent(context), context)
    }
}
