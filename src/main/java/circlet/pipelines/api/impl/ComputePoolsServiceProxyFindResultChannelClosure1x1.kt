/*
 * Turns each packet received on a compute-pool channel into a ComputePoolChangedEvent. It returns
 * the parsed value together with the call context that was used to parse it.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ComputePoolChangedEvent
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class ComputePoolsServiceProxyFindResultChannelClosure1x1(
    private val proxy: ComputePoolsServiceProxy
) : suspend (Packet) -> ParseResult<ComputePoolChangedEvent> {
    override suspend fun invoke(packet: Packet): ParseResult<ComputePoolChangedEvent> {
        // A new context is built from the proxy's service for every packet.
        val context = CallContext(proxy.__service)
        val value = packet.payload.parse_ComputePoolChangedEvent(context)
        return ParseResult(value, context)
    }
}
