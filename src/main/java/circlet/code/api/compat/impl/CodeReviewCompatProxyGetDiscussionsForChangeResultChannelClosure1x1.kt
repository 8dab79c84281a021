/*
 * Parses each packet streamed for a change's discussions into one DiscussionEvent, returned
 * together with the context built for it.
 */
package circlet.code.api.compat.impl

import circlet.code.api.DiscussionEvent
import circlet.code.api.impl.parse_DiscussionEvent
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class CodeReviewCompatProxyGetDiscussionsForChangeResultChannelClosure1x1(private val proxy: CodeReviewCompatProxy) : suspend (Packet) -> ParseResult<DiscussionEvent> {
    override suspend fun invoke(from: Packet): ParseResult<DiscussionEvent> {
        // The context comes from the proxy's service and is returned with the event so the caller
        // can use the same context later.
        val context = CallContext(proxy.__service)
        return ParseResult(parse_DiscussionEvent(from.payload, context), context)
    }
}
