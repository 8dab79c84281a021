package circlet.client.api.impl

import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class CodeViewServiceProxySubscribeRepoChangedResultChannelClosure1x1(
    private val proxy: CodeViewServiceProxy
) : suspend (Packet) -> ParseResult<Unit> {
    override suspend fun invoke(packet: Packet) : ParseResult<Unit> {
        // A fresh CallContext is built per packet from the proxy's __service and returned with the
        // result.
        val ctx = CallContext(proxy.__service)
        // The payload is still parsed though its value is Unit, so malformed payloads fail here.
        parse_Unit(packet.payload, ctx)
        return ParseResult(Unit, ctx)
    }
}
