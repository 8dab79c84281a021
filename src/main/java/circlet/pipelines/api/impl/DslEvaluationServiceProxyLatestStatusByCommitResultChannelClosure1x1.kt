/*
 * Suspending function object that parses each incoming Packet's payload into an
 * AbstractDslEvaluationDTO and wraps it in a ParseResult.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.AbstractDslEvaluationDTO
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class DslEvaluationServiceProxyLatestStatusByCommitResultChannelClosure1x1(
    private val proxy: DslEvaluationServiceProxy
) : suspend (Packet) -> ParseResult<AbstractDslEvaluationDTO> {
    override suspend fun invoke(packet: Packet): ParseResult<AbstractDslEvaluationDTO> {
        // A new CallContext is built from the proxy's __service for every packet, so packets never
        // share a context.
        val context = CallContext(proxy.__service)
        // The same context passed to the parser is stored in the ParseResult and handed back to
        // the caller.
        return ParseResult(packet.payload.parse_AbstractDslEvaluationDTO(context), context)
    }
}
