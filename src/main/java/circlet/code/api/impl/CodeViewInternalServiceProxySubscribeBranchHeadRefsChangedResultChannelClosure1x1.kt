/*
 * Parses each packet pushed on the branch head refs subscription into a BranchInfo and returns it
 * together with the call context used to parse it.
 */
package circlet.code.api.impl

import circlet.client.api.BranchInfo
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult
import circlet.client.api.impl.parse_BranchInfo

// Subscription: subscribeBranchHeadRefsChanged
internal class CodeViewInternalServiceProxySubscribeBranchHeadRefsChangedResultChannelClosure1x1(
    private val proxy: CodeViewInternalServiceProxy
) : suspend (Packet) -> ParseResult<BranchInfo> {
    override suspend fun invoke(p: Packet): ParseResult<circlet.client.api.BranchInfo> {
        // A fresh context is built from the proxy's service for every packet, so separate packets
        // never share one.
        val ctx = CallContext(proxy.__service)
        return ParseResult(p.payload.let { p -> parse_BranchInfo(p, ctx) }, ctx)
    }
}
