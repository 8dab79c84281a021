package circlet.pipelines.api.impl

import circlet.pipelines.api.NewLogsEvent
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

/**
 * Turns each packet pushed on the step tail channel into a NewLogsEvent, paired with the context
 * used to parse it.
 */
internal class LogServiceProxyGetStepTailResultChannelClosure1x1(
    private val proxy: LogServiceProxy
) : suspend (Packet) -> ParseResult<NewLogsEvent> {
    // Parses each pushed packet with a fresh call context bound to the proxy's service
    override suspend fun invoke(packet: Packet): ParseResult<NewLogsEvent> {
        // A new context per packet, so state from one parse never carries into the next.
        val context = CallContext(proxy.__service)
        return ParseResult(packet.payload.parse_NewLogsEvent(context), context)
    }
}
