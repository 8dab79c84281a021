/*
 * Parses each incoming Packet's payload into an array of IssueStatus refs and returns the array
 * wrapped in a ParseResult with the context used.
 */
package circlet.planning.api.impl

import circlet.client.api.IssueStatus
import circlet.platform.api.Packet
import circlet.platform.api.Ref
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class IssuesProxyIssueStatusesLiveResultChannelClosure1x1(private val proxy: IssuesProxy) :
    suspend (Packet) -> ParseResult<Array<Ref<IssueStatus>>> {

    override suspend fun invoke(it: Packet): ParseResult<Array<Ref<IssueStatus>>> {
        // No context is passed in, so each packet gets a new one bound to the proxy's service.
        val context = CallContext(proxy.__service)
        val o = parse_Array_Ref_IssueStatus(it.payload, context)
        return ParseResult(o, context)
    }
}
