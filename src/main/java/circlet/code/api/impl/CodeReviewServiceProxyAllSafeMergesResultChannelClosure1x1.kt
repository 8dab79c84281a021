package circlet.code.api.impl

import circlet.code.api.CodeReviewRecord
import circlet.code.api.SafeMerge
import circlet.platform.api.Packet
import circlet.platform.api.Ref
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

// Parses each packet pushed on the safe merges channel, using a fresh call context of the proxy's service
internal class CodeReviewServiceProxyAllSafeMergesResultChannelClosure1x1(
    private val proxy: CodeReviewServiceProxy
) : suspend (Packet) -> ParseResult<Pair<Ref<CodeReviewRecord>, SafeMerge>> {
    override suspend fun invoke(packet: Packet): ParseResult<Pair<Ref<CodeReviewRecord>, SafeMerge>> {
        // A new context is built for every packet, so state gathered while parsing one packet is
        // never shared with the next.
        val context = CallContext(proxy.__service)
        // The same context used for parsing is returned with the result, so the caller sees what
        // parsing recorded in it.
        return ParseResult(parse_Pair_Ref_CodeReviewRecord_SafeMerge(packet.payload, context), context)
    }
}
