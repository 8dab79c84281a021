package circlet.pipelines.api.impl

import circlet.pipelines.api.WorkerChangedEvent
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class WorkerServiceProxyWorkerEventsResultChannelClosure1x1(
    private val proxy: WorkerServiceProxy
) : suspend (Packet) -> ParseResult<WorkerChangedEvent> {
    // Parses each incoming packet's payload with a fresh call context of the proxy's service
    override suspend fun invoke(packet: Packet): ParseResult<WorkerChangedEvent> {
        // Each packet gets its own context, so parsing state never carries over between events.
        val context = CallContext(proxy.__service)
        // The same context goes into the result next to the parsed event, for use by the receiver.
        return ParseResult(packet.payload.parse_WorkerChangedEvent(context), context)
    }
}
