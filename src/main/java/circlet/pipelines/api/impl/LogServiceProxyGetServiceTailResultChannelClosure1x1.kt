/*
 * Converts each incoming Packet into a ParseResult of NewLogsEvent by handing the packet's payload
 * to parse_NewLogsEvent.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.NewLogsEvent
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class LogServiceProxyGetServiceTailResultChannelClosure1x1(private val proxy: LogServiceProxy) : suspend (Packet) -> ParseResult<NewLogsEvent> {
    override suspend operator fun invoke(packet : Packet) : ParseResult<NewLogsEvent> {
        // Each packet gets a new CallContext built from the proxy's __service, which is used for
        // parsing and returned with the event.
        val callContext = CallContext(proxy.__service)
        return ParseResult(packet.payload.parse_NewLogsEvent(callContext), callContext)
    }
}
