package circlet.code.api.impl

import circlet.code.api.MergeRequestRecord
import circlet.platform.api.Packet
import circlet.platform.api.Ref
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

/**
 * Parses a channel packet into a merge request reference bound to a fresh call context.
 */
internal class CodeReviewServiceProxySubscribeMergeRequestCreatedResultChannelClosure1x1(
    private val proxy: CodeReviewServiceProxy
) : suspend (Packet) -> ParseResult<Ref<MergeRequestRecord>> {
    override suspend fun invoke(packet: Packet): ParseResult<Ref<MergeRequestRecord>> {
        // Each pushed packet holds one reference and gets its own context from the proxy's
        // service.
        val _context = CallContext(proxy.__service)
        val data = packet.payload
        val _result = parse_Ref_MergeRequestRecord(data, _context)
        // The context travels with the reference that was parsed through it.
        return ParseResult(_result, _context)
    }
}
