/*
 * Parses each incoming Packet payload into a Ref<IssueStatus> and pairs it with the context used
 * for parsing in a ParseResult.
 */
package circlet.planning.api.impl

import circlet.client.api.IssueStatus
import circlet.platform.api.Packet
import circlet.platform.api.Ref
import circlet.platform.client.ParseResult

internal class IssuesProxyIssueDefaultStatusLiveResultChannelClosure1x1(val proxy: IssuesProxy) : suspend (Packet) -> ParseResult<Ref<IssueStatus>> {
    override suspend fun invoke(packet: Packet): ParseResult<Ref<IssueStatus>> {
        // A new CallContext is built from the proxy's service for every packet, so each parsed
        // value carries its own context.
        val trace = circlet.platform.api.CallContext(proxy.__service)
        val o = parse_Ref_IssueStatus(packet.payload, trace)
        return circlet.platform.client.ParseResult(o, trace)
    }
}
