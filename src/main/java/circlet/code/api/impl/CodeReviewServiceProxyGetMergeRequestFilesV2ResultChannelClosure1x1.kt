/*
 * Turns each incoming packet into a parsed DiscussionEvent and returns it together with the call
 * context that was used to parse it.
 */
package circlet.code.api.impl

import circlet.code.api.DiscussionEvent
import circlet.platform.api.CallContext
import circlet.platform.api.Packet
import circlet.platform.client.ParseResult

internal class CodeReviewServiceProxyGetMergeRequestFilesV2ResultChannelClosure1x1(
    private val proxy: CodeReviewServiceProxy
) : suspend (Packet) -> ParseResult<DiscussionEvent> {
    override suspend fun invoke(packet: Packet): ParseResult<DiscussionEvent> {
        // Each invocation builds a new context from the proxy's service, so packets never share
        // one.
        val ctx = CallContext(proxy.__service)
        return ParseResult(packet.payload.parse_DiscussionEvent(ctx), ctx)
    }
}
