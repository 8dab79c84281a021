/*
 * Suspending function object that parses each incoming Packet's payload into an
 * AbstractDslEvaluationDTO and wraps it in a ParseResult.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.AbstractDslEvaluationDTO
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class DslEvaluationServiceProxyLatestStatusByBlobResultChannelClosure1x1(
    private val proxy: DslEvaluationServiceProxy
) : suspend (Packet) -> ParseResult<AbstractDslEvaluationDTO> {
    override suspend fun invoke(packet: Packet): ParseResult<AbstractDslEvaluationDTO> {
        // A new CallContext is built for each packet from the proxy's __service, so no context is
        // shared between packets.
        val context = CallContext(proxy.__service)
        // The context used for parsing is returned with the result, so the caller gets the same
        // context object.
        return ParseResult(packet.payload.parse_AbstractDslEvaluationDTO(context), context)
    }
}
