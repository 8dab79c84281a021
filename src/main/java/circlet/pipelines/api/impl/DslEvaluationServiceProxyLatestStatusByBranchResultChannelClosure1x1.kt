/*
 * Suspending function object that parses each incoming Packet's payload into an
 * AbstractDslEvaluationDTO and wraps it in a ParseResult.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.AbstractDslEvaluationDTO
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class DslEvaluationServiceProxyLatestStatusByBranchResultChannelClosure1x1(
    private val proxy: DslEvaluationServiceProxy
) : suspend (Packet) -> ParseResult<AbstractDslEvaluationDTO> {
    override suspend fun invoke(packet: Packet): ParseResult<AbstractDslEvaluationDTO> {
        // Each packet gets its own CallContext built from the proxy's __service, so no context
        // carries over from earlier packets.
        val context = CallContext(proxy.__service)
        // Parsing and the returned ParseResult use the same context object, so the caller sees the
        // context that parsing used.
        return ParseResult(packet.payload.parse_AbstractDslEvaluationDTO(context), context)
    }
}
