/*
 * Decodes each pushed packet's payload into a chat limit update and pairs it in a ParseResult with
 * the context used to parse it.
 */
package circlet.client.api.impl

import circlet.client.api.ChatLimitUpdate
import circlet.platform.api.Packet
import circlet.platform.client.ParseResult
import circlet.platform.api.CallContext

internal class M2ProxySearchHistoryLimitUpdatesResultChannelClosure1x1(
    private val proxy: M2Proxy
) : suspend (Packet) -> ParseResult<ChatLimitUpdate> {
    override suspend fun invoke(packet: Packet): ParseResult<ChatLimitUpdate> {
        // Built afresh for each packet from the proxy's service rather than supplied by the
        // caller.
        val context = CallContext(proxy.__service)
        return ParseResult(parse_ChatLimitUpdate(packet.payload, context), context)
    }
}
