/*
 * Converts every packet that arrives on the channel into a typed event. It builds a fresh context
 * from the proxy's service for each packet and returns that context with the result.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionStatusChangedEvent
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

/** Parses a channel packet of lastExecutions into an execution status event. */
internal class JobServiceProxyGetLastExecutionsResultChannelClosure1x1(private val proxy: JobServiceProxy) :
    suspend (Packet) -> ParseResult<ExecutionStatusChangedEvent> {
    override suspend fun invoke(packet: Packet): ParseResult<ExecutionStatusChangedEvent> {
        // The context is built per call rather than stored, so each packet is parsed with its own
        // context.
        val context = CallContext(proxy.__service)
        return ParseResult(packet.payload.parse_ExecutionStatusChangedEvent(context), context)
    }
}
