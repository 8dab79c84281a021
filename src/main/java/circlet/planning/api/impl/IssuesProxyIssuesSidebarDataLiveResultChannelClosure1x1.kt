package circlet.planning.api.impl

import circlet.planning.IssuesSidebarData
import circlet.platform.api.Packet
import circlet.platform.client.ParseResult
import circlet.platform.api.CallContext as createCallContext

/**
 * Parses pushed sidebar updates; unlike the initial closure, no context arrives with a packet, so
 * one is built here.
 */
internal class IssuesProxyIssuesSidebarDataLiveResultChannelClosure1x1(
    private val issuesProxy: IssuesProxy
) : suspend (Packet) -> ParseResult<IssuesSidebarData> {
    // Each live packet is parsed with a fresh call context of the proxy's service
    override suspend fun invoke(packet: Packet): ParseResult<IssuesSidebarData> {
        // A fresh context per packet keeps objects from one update from sharing a context with
        // another.
        val context = createCallContext(issuesProxy.__service)
        val o = parse_IssuesSidebarData(packet.payload, context)
        // The context goes back with the value so callers can resolve refs parsed from this
        // packet.
        return ParseResult(o, context)
    }
}
