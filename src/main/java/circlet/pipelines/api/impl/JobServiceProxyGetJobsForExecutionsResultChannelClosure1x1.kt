package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionStatusChangedEvent
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

/**
 * Parser for the channel of execution status events; it holds the proxy so it can build contexts.
 */
internal class JobServiceProxyGetJobsForExecutionsResultChannelClosure1x1(private val jobService: JobServiceProxy) : suspend (Packet) -> ParseResult<ExecutionStatusChangedEvent> {
    // Parses each incoming packet of the channel with a fresh call context of the proxy's service
    override suspend fun invoke(packet: Packet) : ParseResult<ExecutionStatusChangedEvent>  {
        val context = CallContext(jobService.__service)
        // The same context goes back with the parsed event so the caller sees what the parser
        // used.
        return ParseResult(packet.payload.parse_ExecutionStatusChangedEvent(context), context)
    }
}
