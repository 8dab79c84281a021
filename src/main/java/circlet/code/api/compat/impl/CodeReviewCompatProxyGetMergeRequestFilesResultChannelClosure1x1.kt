/*
 * Converts every packet pushed on this streaming channel into a DiscussionEvent and hands it back
 * paired with the context that parsing used.
 */
package circlet.code.api.compat.impl

import circlet.code.api.DiscussionEvent
import circlet.code.api.impl.parse_DiscussionEvent
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class CodeReviewCompatProxyGetMergeRequestFilesResultChannelClosure1x1(
    private val proxy: CodeReviewCompatProxy
) : suspend (Packet) -> ParseResult<DiscussionEvent> {
    override suspend fun invoke(packet: Packet): ParseResult<DiscussionEvent> {
        // A new context is made for every packet from the proxy's service, unlike the JSON
        // closures, which receive one from their caller.
        var context = CallContext(proxy.__service)
        val o = parse_DiscussionEvent(packet.payload, context)
        return ParseResult(o, context)
    }
}
