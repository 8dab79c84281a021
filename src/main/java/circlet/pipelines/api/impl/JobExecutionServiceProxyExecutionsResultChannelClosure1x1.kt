/*
 * Parses each incoming packet's payload into an execution status-change event and returns it in a
 * ParseResult with the context used.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionStatusChangedEvent
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class JobExecutionServiceProxyExecutionsResultChannelClosure1x1(
    private val proxy: JobExecutionServiceProxy
) : suspend (Packet) -> ParseResult<ExecutionStatusChangedEvent> {
    override suspend fun invoke(packet: Packet): ParseResult<ExecutionStatusChangedEvent> {
        // Each packet gets a fresh context created from the proxy's service.
        val ctx = CallContext(proxy.__service)
        return ParseResult(packet.payload.parse_ExecutionStatusChangedEvent(ctx), ctx)
    }
}
