/*
 * Parses each incoming Packet's payload into QuickFilterIdentifier values, which are returned
 * inside a ParseResult.
 */
package circlet.planning.api.impl

import circlet.planning.search.QuickFilterIdentifier
import circlet.platform.api.Packet
import circlet.platform.api.CallContext as newCallContext
import circlet.platform.client.ParseResult

internal class IssuesProxyOrderedQuickFiltersLiveResultChannelClosure1x1(private val proxy : IssuesProxy) : suspend (Packet) -> ParseResult<Array<QuickFilterIdentifier>> {
    override suspend fun invoke(packet : Packet) : ParseResult<Array<QuickFilterIdentifier>> {
        // Built fresh for each packet from the proxy's service, then handed both to the parser and
        // to the ParseResult.
        val context = newCallContext(proxy.__service)

        return ParseResult(parse_Array_QuickFilterIdentifier(packet.payload, context), context)
    }
}
