/*
 * Parses each incoming packet's payload into a DiscussionEvent and returns it wrapped in a
 * ParseResult together with the context used to parse it.
 */
package circlet.code.api.impl

import circlet.code.api.DiscussionEvent
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class CodeReviewServiceProxyGetReviewChangesResultChannelClosure1x1(private val proxy: CodeReviewServiceProxy) : suspend (Packet) -> ParseResult<DiscussionEvent> {
    override suspend fun invoke(packet: Packet) : ParseResult<DiscussionEvent> {
        // A fresh context is built from the proxy's service on every invocation, so no parsing
        // state is shared between packets.
        val localContext = CallContext(proxy.__service)
        val retValue = packet.payload.parse_DiscussionEvent(localContext)
        return ParseResult(retValue, localContext)
    }
}
