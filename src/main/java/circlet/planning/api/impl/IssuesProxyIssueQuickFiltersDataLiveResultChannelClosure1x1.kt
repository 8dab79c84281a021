/*
 * Follows the same path as the projects variant: each live quick-filters packet is parsed with a
 * fresh context, and that context goes back to the caller together with the data.
 */
package circlet.planning.api.impl

import circlet.planning.IssueQuickFiltersData
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class IssuesProxyIssueQuickFiltersDataLiveResultChannelClosure1x1(
    private val proxy: IssuesProxy
) : suspend (Packet) -> ParseResult<IssueQuickFiltersData> {
    override suspend fun invoke(packet: Packet): ParseResult<IssueQuickFiltersData> {
        // This context is created per packet and is returned in the ParseResult below.
        val context = CallContext(proxy.__service)
        val data = parse_IssueQuickFiltersData(packet.payload, context)
        return ParseResult(data, context)
    }
}
