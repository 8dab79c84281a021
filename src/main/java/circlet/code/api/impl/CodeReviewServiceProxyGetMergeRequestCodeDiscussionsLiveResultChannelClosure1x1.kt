package circlet.code.api.impl

import circlet.code.api.DiscussionEvent
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class CodeReviewServiceProxyGetMergeRequestCodeDiscussionsLiveResultChannelClosure1x1(
    private val proxy: CodeReviewServiceProxy
) : suspend (Packet) -> ParseResult<DiscussionEvent> {
    // Parses a live packet's payload into a discussion event within a fresh call context of the proxy's service
    override suspend fun invoke(packet: Packet): ParseResult<DiscussionEvent>
            {
                // Each packet gets its own new context, because no caller context is passed in for
                // live packets.
                val context = CallContext(proxy.__service)
                // The same context goes back with the event, so the caller can use whatever was
                // recorded while parsing.
                return ParseResult(parse_DiscussionEvent(packet.payload, context), context)
            }
}
