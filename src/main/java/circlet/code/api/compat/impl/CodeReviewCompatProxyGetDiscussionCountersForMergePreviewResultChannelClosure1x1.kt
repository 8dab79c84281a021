/*
 * Parses each packet that arrives on the merge-preview counter channel into a list of
 * FileWithCount and pairs it with the call context used for parsing.
 */
package circlet.code.api.compat.impl

import circlet.code.api.FileWithCount
import circlet.code.api.impl.parse_List_FileWithCount
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class CodeReviewCompatProxyGetDiscussionCountersForMergePreviewResultChannelClosure1x1(private val proxy: CodeReviewCompatProxy) : suspend (Packet) -> ParseResult<List<FileWithCount>> {
    override suspend fun invoke(from: Packet): ParseResult<List<FileWithCount>> {
        // A new context is built for every packet from the proxy's service, since a packet carries
        // none of its own.
        val context = CallContext(proxy.__service)
        return ParseResult(parse_List_FileWithCount(from.payload, context), context)
    }
}
