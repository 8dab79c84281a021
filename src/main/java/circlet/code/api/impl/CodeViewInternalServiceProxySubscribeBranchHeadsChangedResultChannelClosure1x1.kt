/*
 * Parses each packet pushed on the branch heads subscription into a GitCommitBranchHeads and pairs
 * it with the call context created for that parse.
 */
package circlet.code.api.impl

import circlet.code.api.GitCommitBranchHeads
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

// Subscription: subscribeBranchHeadsChanged
internal class CodeViewInternalServiceProxySubscribeBranchHeadsChangedResultChannelClosure1x1(
    private val proxy: CodeViewInternalServiceProxy
) : suspend (Packet) -> ParseResult<GitCommitBranchHeads> {
    override suspend fun invoke(p: Packet): ParseResult<circlet.code.api.GitCommitBranchHeads> {
        // The context comes from the proxy's service and is returned in the ParseResult next to
        // the parsed value.
        val ctx = CallContext(proxy.__service)
        return ParseResult(p.payload.let { p -> parse_GitCommitBranchHeads(p, ctx) }, ctx)
    }
}
