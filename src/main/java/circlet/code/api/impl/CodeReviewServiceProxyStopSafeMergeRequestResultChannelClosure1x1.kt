package circlet.code.api.impl

import circlet.code.api.SafeMergeMessage
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

/**
 * Parses a channel packet into a [SafeMergeMessage] result bound to a fresh call context.
 */
internal class CodeReviewServiceProxyStopSafeMergeRequestResultChannelClosure1x1(
    private val proxy: CodeReviewServiceProxy
) : suspend (Packet) -> ParseResult<SafeMergeMessage> {
    override suspend fun invoke(packet: Packet): ParseResult<SafeMergeMessage> {
        // Each packet gets a new context from the proxy's service, so parsed state never carries
        // over between packets.
        val _context = CallContext(proxy.__service)
        val data = packet.payload
        val _result = parse_SafeMergeMessage(data, _context)
        // The context is returned together with the message it was used to parse.
        return ParseResult(_result, _context)
    }
}
