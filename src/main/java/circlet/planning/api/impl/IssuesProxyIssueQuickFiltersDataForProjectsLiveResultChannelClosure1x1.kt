/*
 * Turns each packet pushed on the live quick-filters result for projects into parsed
 * IssueQuickFiltersData, bundled with the call context used while parsing it.
 */
package circlet.planning.api.impl

import circlet.planning.IssueQuickFiltersData
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class IssuesProxyIssueQuickFiltersDataForProjectsLiveResultChannelClosure1x1(
    private val proxy: IssuesProxy
) : suspend (Packet) -> ParseResult<IssueQuickFiltersData> {
    override suspend fun invoke(packet: Packet): ParseResult<IssueQuickFiltersData> {
        // A new context is built for every packet from the proxy's service, so no context is
        // carried over between packets.
        val context = CallContext(proxy.__service)
        val data = parse_IssueQuickFiltersData(packet.payload, context)
        return ParseResult(data, context)
    }
}
