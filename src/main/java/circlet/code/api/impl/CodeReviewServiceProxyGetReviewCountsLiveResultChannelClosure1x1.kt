/*
 * Parses each incoming live packet's payload into a list of quick-filter/count pairs and returns
 * them in a ParseResult together with the context used to parse them.
 */
package circlet.code.api.impl

import circlet.code.api.ReviewListQuickFilter
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class CodeReviewServiceProxyGetReviewCountsLiveResultChannelClosure1x1(
    private val proxy: CodeReviewServiceProxy
) : suspend (Packet) -> ParseResult<List<Pair<ReviewListQuickFilter, Int>>> {
	override suspend fun invoke(it: Packet): ParseResult<List<Pair<ReviewListQuickFilter, Int>>> {
		// A new CallContext is built for every packet from the proxy's service, so packets never
		// share a context instance.
		val context = CallContext(proxy.__service)
		val value = parse_List_Pair_ReviewListQuickFilter_Int(it.payload, context)
		return ParseResult(value , context)
	}
}
