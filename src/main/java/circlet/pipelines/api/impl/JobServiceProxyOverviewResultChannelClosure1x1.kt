/*
 * Decodes each streamed Packet's payload into a PipelinesFluxEvent and returns it in a ParseResult
 * together with the context used for parsing.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.PipelinesFluxEvent
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class JobServiceProxyOverviewResultChannelClosure1x1(private val proxy: JobServiceProxy) : suspend (Packet) -> ParseResult<PipelinesFluxEvent> {
    override suspend fun invoke(packet: Packet) : ParseResult<PipelinesFluxEvent> {
        // A new CallContext is built from the proxy's __service for every packet, so packets never
        // share a context.
        val context = CallContext(proxy.__service)
        val payload = packet.payload
        val event = payload.parse_PipelinesFluxEvent(context)
        return ParseResult(event, context)
    }
}
