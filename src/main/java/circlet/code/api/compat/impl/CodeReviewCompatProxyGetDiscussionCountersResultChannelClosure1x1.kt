/*
 * Parses each channel packet into a list of files with counts and returns it with the context used
 * for parsing.
 */
package circlet.code.api.compat.impl

import circlet.code.api.FileWithCount
import circlet.code.api.impl.parse_List_FileWithCount
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class CodeReviewCompatProxyGetDiscussionCountersResultChannelClosure1x1(
    private val proxy: CodeReviewCompatProxy
) : suspend (Packet) -> ParseResult<List<FileWithCount>> {
    override suspend fun invoke(packet: Packet): ParseResult<List<FileWithCount>> {
        // A fresh context is built from the proxy's service for every packet, so packets never
        // share one.
        val context = CallContext(proxy.__service)
        val result = parse_List_FileWithCount(packet.payload, context)
        // The result goes back with the very context the parser received.
        return ParseResult(result, context)
    }
}
