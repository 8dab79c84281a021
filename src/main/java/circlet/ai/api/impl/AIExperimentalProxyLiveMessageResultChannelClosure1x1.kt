/*
 * Parses each incoming Packet's payload as a String and wraps it in a ParseResult.
 */
package circlet.ai.api.impl

import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class AIExperimentalProxyLiveMessageResultChannelClosure1x1(private val proxy: AIExperimentalProxy) : suspend (Packet) -> ParseResult<String> {
    override suspend fun invoke(packet: Packet): ParseResult<String> {
        // A new CallContext bound to the proxy's __service is built for every packet and returned
        // together with the parsed value.
        val ctx = CallContext(proxy.__service)
        return ParseResult(packet.payload.parse_String(ctx), ctx)
    }
}
