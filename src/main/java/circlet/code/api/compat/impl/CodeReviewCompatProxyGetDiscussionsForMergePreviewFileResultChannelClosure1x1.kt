/*
 * Parses every packet on the merge-preview file discussion channel into a single DiscussionEvent,
 * paired with the context created for that packet.
 */
package circlet.code.api.compat.impl

import circlet.code.api.DiscussionEvent
import circlet.code.api.impl.parse_DiscussionEvent
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class CodeReviewCompatProxyGetDiscussionsForMergePreviewFileResultChannelClosure1x1(private val proxy: CodeReviewCompatProxy) : suspend (Packet) -> ParseResult<DiscussionEvent> {
    override suspend fun invoke(from: Packet): ParseResult<DiscussionEvent> {
        // Each call makes its own context from the proxy's service, so contexts are never shared
        // between packets.
        val context = CallContext(proxy.__service)
        return ParseResult(parse_DiscussionEvent(from.payload, context), context)
    }
}
