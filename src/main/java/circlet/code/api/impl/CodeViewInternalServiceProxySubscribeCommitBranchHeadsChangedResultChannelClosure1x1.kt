/*
 * Parses each packet of the commit branch heads subscription into a GitCommitBranchHeads. It
 * follows the same steps and yields the same payload type as the branch heads channel closure.
 */
package circlet.code.api.impl

import circlet.code.api.GitCommitBranchHeads
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

// Subscription: subscribeCommitBranchHeadsChanged
internal class CodeViewInternalServiceProxySubscribeCommitBranchHeadsChangedResultChannelClosure1x1(
    private val proxy: CodeViewInternalServiceProxy
) : suspend (Packet) -> ParseResult<GitCommitBranchHeads> {
    override suspend fun invoke(p: Packet): ParseResult<circlet.code.api.GitCommitBranchHeads> {
        val ctx = CallContext(proxy.__service)
        // The payload is parsed with the context made for this packet, and that same context is
        // returned inside the ParseResult.
        return ParseResult(p.payload.let { p -> parse_GitCommitBranchHeads(p, ctx) }, ctx)
    }
}
