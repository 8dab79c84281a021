/*
 * Parses each packet of the update flux into a NewUpdate, builds a new CallContext on the proxy's
 * service for every packet, and returns that context with the parsed value.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.NewUpdate
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class JobParamServiceProxyGetUpdateChannelResultChannelClosure1x1(
    private val proxy: JobParamServiceProxy
) : suspend (Packet) -> ParseResult<NewUpdate> {
    override suspend fun invoke(packet: Packet): ParseResult<NewUpdate> {
        val context = CallContext(proxy.__service)
        val o = packet.payload.parse_NewUpdate(context)
        return ParseResult(o, context)
    }
}
