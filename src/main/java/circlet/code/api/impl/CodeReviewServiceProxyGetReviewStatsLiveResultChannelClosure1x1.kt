/*
 * Parses each live packet carrying quick-filter statistics into a list of
 * ReviewListQuickFilterStats and returns that list inside a ParseResult.
 */
package circlet.code.api.impl

import circlet.code.api.ReviewListQuickFilterStats
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class CodeReviewServiceProxyGetReviewStatsLiveResultChannelClosure1x1(
    private val proxy: CodeReviewServiceProxy
) : suspend (Packet) -> ParseResult<List<ReviewListQuickFilterStats>> {
	override suspend fun invoke(it: Packet): ParseResult<List<ReviewListQuickFilterStats>> {
		// The context is built from the proxy's service for each packet, and the same instance
		// goes both to the parser and into the ParseResult.
		val context = CallContext(proxy.__service)
		val value = parse_List_ReviewListQuickFilterStats(it.payload, context)
		return ParseResult(value , context)
	}
}
