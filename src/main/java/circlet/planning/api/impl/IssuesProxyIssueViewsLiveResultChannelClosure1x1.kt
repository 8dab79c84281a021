/*
 * Parses a packet arriving on the live issue-view channel into an array of issue view references,
 * returned together with the call context used for parsing.
 */
package circlet.planning.api.impl

import circlet.planning.IssueView
import circlet.platform.api.Packet
import circlet.platform.api.Ref
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

/**
 * Parses [Packet] of type [circlet.platform.api.Ref]`<`[circlet.planning.IssueView]`>`[Array] to [ParseResult]
 */
internal class IssuesProxyIssueViewsLiveResultChannelClosure1x1(
    private val issuesProxy: IssuesProxy
) : suspend (Packet) -> ParseResult<Array<Ref<IssueView>>> {
    override suspend fun invoke(packet: Packet) : ParseResult<Array<Ref<IssueView>>> {
        // Built fresh on each invocation from the proxy's service, and returned alongside the
        // parsed array.
        val context = CallContext(issuesProxy.__service)
        val payload = packet.payload
        val parsed = parse_Array_Ref_IssueView(payload, context)
        return ParseResult(parsed, context)
    }
}
