package circlet.code.api.impl

import circlet.code.api.SafeMergeMessage
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

/**
 * Parses a channel packet into a [SafeMergeMessage] result bound to a fresh call context.
 */
internal class CodeReviewServiceProxyStartSafeMergeRequestResultChannelClosure1x1(
    private val proxy: CodeReviewServiceProxy
) : suspend (Packet) -> ParseResult<SafeMergeMessage> {
    override suspend fun invoke(packet: Packet): ParseResult<SafeMergeMessage> {
        // Each packet gets its own context, built from the proxy's service, so nothing parsed from
        // one packet is shared with the next.
        val _context = CallContext(proxy.__service)
        val data = packet.payload
        val _result = parse_SafeMergeMessage(data, _context)
        // The context goes back with the result because the parsed message was read through it.
        return ParseResult(_result, _context)
    }
}
