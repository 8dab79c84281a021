package circlet.pipelines.api.impl

import circlet.pipelines.api.NewLogsEvent
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

/**
 * Turns each packet pushed on the worker service log tail channel into a NewLogsEvent, paired with
 * its parse context.
 */
internal class LogServiceProxyGetWorkerServiceLogsTailResultChannelClosure1x1(
    private val proxy: LogServiceProxy
) : suspend (Packet) -> ParseResult<NewLogsEvent> {
    // Parses each pushed packet with a fresh call context bound to the proxy's service
    override suspend fun invoke(packet: Packet): ParseResult<NewLogsEvent> {
        // Built per packet, so parse state stays separate between events.
        val context = CallContext(proxy.__service)
        return ParseResult(packet.payload.parse_NewLogsEvent(context), context)
    }
}
