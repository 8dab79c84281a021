/*
 * Turns each channel packet into a typed event on its own. The only shared state is the proxy,
 * which is read on every call to get the service for a fresh parsing context.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionStatusChangedEvent
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

/** Parses a channel packet of lastExecutionsInDefaultBranches into an execution status event. */
internal class JobServiceProxyGetLastExecutionsInDefaultBranchesResultChannelClosure1x1(private val proxy: JobServiceProxy) :
    suspend (Packet) -> ParseResult<ExecutionStatusChangedEvent> {
    override suspend fun invoke(packet: Packet): ParseResult<ExecutionStatusChangedEvent> {
        val context = CallContext(proxy.__service)
        // The context that parsed the payload is returned together with the event.
        return ParseResult(packet.payload.parse_ExecutionStatusChangedEvent(context), context)
    }
}
