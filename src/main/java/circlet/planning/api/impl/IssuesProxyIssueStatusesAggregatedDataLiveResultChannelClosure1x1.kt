/*
 * Parses each live-update packet of aggregated issue status data into an array and pairs that
 * array with the context created for the packet.
 */
package circlet.planning.api.impl

import circlet.planning.IssueStatusAggregatedData
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class IssuesProxyIssueStatusesAggregatedDataLiveResultChannelClosure1x1(
    private val proxy: IssuesProxy
) : suspend (Packet) -> ParseResult<Array<IssueStatusAggregatedData>> {
    override suspend fun invoke(packet: Packet): ParseResult<Array<IssueStatusAggregatedData>> {
        // Built fresh for each packet from the proxy's service, so packets never share a context.
        val context = CallContext(proxy.__service)
        val data = parse_Array_IssueStatusAggregatedData(packet.payload, context)
        return ParseResult(data, context)
    }
}
