/*
 * A per-packet parser for the external checks channel. Each invocation builds a new CallContext
 * from the proxy's ApiService, parses the packet payload as an ExternalCheckChangedEvent, and
 * returns both together in a ParseResult.
 */
package circlet.code.api.impl

import circlet.code.api.ExternalCheckChangedEvent
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

// Parses a channel packet into an external check change event.
internal class ExternalChecksServiceProxyGetExternalChecksForCommitChannelResultChannelClosure1x1(
    private val proxy: ExternalChecksServiceProxy
) : suspend (Packet) -> ParseResult<ExternalCheckChangedEvent> {
  override suspend fun invoke(packet: Packet): ParseResult<ExternalCheckChangedEvent> {
    val context = CallContext(proxy.__service)

    val result = parse_ExternalCheckChangedEvent(packet.payload, context)

    return ParseResult(result, context)
  }
}
