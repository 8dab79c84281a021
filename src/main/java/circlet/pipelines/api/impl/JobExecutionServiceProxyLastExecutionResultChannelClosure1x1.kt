/*
 * Decodes a packet into a Maybe of JobExecutionDetailsDTO, the same parse the initial closure
 * applies to a JsonElement, and returns it with its context.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionDetailsDTO
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult
import runtime.reactive.Maybe

// Parses a pushed packet's payload in a fresh call context of the proxy's service.
internal class JobExecutionServiceProxyLastExecutionResultChannelClosure1x1(
    private val proxy : JobExecutionServiceProxy
) : suspend (Packet) -> ParseResult<Maybe<JobExecutionDetailsDTO>> {
    override suspend fun invoke(packet : Packet) : ParseResult<Maybe<JobExecutionDetailsDTO>> {
        val context = CallContext(proxy.__service)
        val jsonBuf = packet.payload
        val sfe = jsonBuf.parse_Maybe_JobExecutionDetailsDTO(context)
        // ParseResult carries the context out, because the context is created inside this call.
        return ParseResult(sfe, context)
    }
}
