/*
 * Decodes a packet into a nullable JobExecutionDetailedListItemDTO and returns the value together
 * with the context it was parsed in.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionDetailedListItemDTO
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

// Parses a pushed packet's payload in a fresh call context of the proxy's service.
internal class JobExecutionServiceProxyJobRunChangedEventsResultChannelClosure1x1(
    private val proxy : JobExecutionServiceProxy
) : suspend (Packet) -> ParseResult<JobExecutionDetailedListItemDTO?> {
    override suspend fun invoke(packet : Packet) : ParseResult<JobExecutionDetailedListItemDTO?> {
        // The JsonElement parsers get their context from the caller, but this closure gets none,
        // so it builds one for each packet.
        val context = CallContext(proxy.__service)
        val jsonBuf = packet.payload
        val sfe = jsonBuf.parse_JobExecutionDetailedListItemDTO(context)
        return ParseResult(sfe, context)
    }
}
