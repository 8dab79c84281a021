/*
 * Parses each channel Packet's payload into an ExecutionStatusChangedEvent, returned together with
 * the CallContext used for parsing.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionStatusChangedEvent
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class JobExecutionServiceProxyExecutionChangedEventsResultChannelClosure1x1(private val proxy: JobExecutionServiceProxy):
    suspend (Packet) -> ParseResult<circlet.pipelines.api.ExecutionStatusChangedEvent> {
    override suspend fun invoke(packet: Packet): ParseResult<circlet.pipelines.api.ExecutionStatusChangedEvent> {
        // Built here because this closure, unlike the JSON ones, receives no context argument.
        val ctx = CallContext(proxy.__service)
        val parsed = packet.payload.parse_ExecutionStatusChangedEvent(ctx)
        // Same context instance the parse used.
        return ParseResult(parsed, ctx)
    }
}
