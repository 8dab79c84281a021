/*
 * Parses each Packet payload into an IssueEvent and returns it in a ParseResult together with the
 * context used to parse it.
 */
package circlet.planning.api.impl

import circlet.planning.IssueEvent
import circlet.platform.api.Packet
import circlet.platform.client.ParseResult

internal class IssuesProxyIssueEventsLiveResultChannelClosure1x1(val proxy: IssuesProxy) : suspend (Packet) -> ParseResult<IssueEvent> {
    override suspend fun invoke(packet: Packet): ParseResult<IssueEvent> {
        // Each packet gets its own CallContext, built from the proxy's service.
        val trace = circlet.platform.api.CallContext(proxy.__service)
        val o = parse_IssueEvent(packet.payload, trace)
        return circlet.platform.client.ParseResult(o, trace)
    }
}
