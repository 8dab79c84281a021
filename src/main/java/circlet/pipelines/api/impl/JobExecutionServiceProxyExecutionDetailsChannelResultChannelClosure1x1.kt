/*
 * Parses each Packet's payload into an ExecutionDetailsStatusChangedEvent and pairs it with its
 * CallContext; the proxy is held only for the service that context is built from.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionDetailsStatusChangedEvent
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class JobExecutionServiceProxyExecutionDetailsChannelResultChannelClosure1x1(private val proxy: JobExecutionServiceProxy):
    suspend (Packet) -> ParseResult<circlet.pipelines.api.ExecutionDetailsStatusChangedEvent> {
    override suspend fun invoke(packet: Packet): ParseResult<circlet.pipelines.api.ExecutionDetailsStatusChangedEvent> {
        // No context is passed in, so one is created for every packet.
        val ctx = CallContext(proxy.__service)
        val parsed = packet.payload.parse_ExecutionDetailsStatusChangedEvent(ctx)
        return ParseResult(parsed, ctx)
    }
}
