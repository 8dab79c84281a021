/*
 * Decodes each Packet payload into an array of IssueStatus refs and returns it in a ParseResult
 * with the parsing context.
 */
package circlet.planning.api.impl

import circlet.client.api.IssueStatus
import circlet.platform.api.Packet
import circlet.platform.api.Ref
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class IssuesProxyIssueStatusesUsedInProjectLiveResultChannelClosure1x1(private val proxy: IssuesProxy) :
    suspend (Packet) -> ParseResult<Array<Ref<IssueStatus>>> {

    override suspend fun invoke(it: Packet): ParseResult<Array<Ref<IssueStatus>>> {
        // Each call builds its own context from proxy.__service, because the channel hands over
        // only the packet.
        val context = CallContext(proxy.__service)
        val o = parse_Array_Ref_IssueStatus(it.payload, context)
        return ParseResult(o, context)
    }
}
