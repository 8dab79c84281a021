/*
 * Parses the payload of each incoming Packet into an ExecutionStepFinishStateDTO and returns it in
 * a ParseResult that also carries the parse context.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionStepFinishStateDTO
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class JobExecutionServiceProxyExecutionStepContainerActionOverviewChannelResultChannelClosure1x1(
    private val proxy : JobExecutionServiceProxy
) : suspend (Packet) -> ParseResult<ExecutionStepFinishStateDTO> {
    override suspend fun invoke(it : Packet) : ParseResult<ExecutionStepFinishStateDTO> {
        // Builds a new context bound to the proxy's service for every packet, so the context
        // returned in the ParseResult belongs to that packet alone.
        val context = CallContext(proxy.__service)
        val o = it.payload.parse_ExecutionStepFinishStateDTO(context)
        return ParseResult(o, context)
    }
}
