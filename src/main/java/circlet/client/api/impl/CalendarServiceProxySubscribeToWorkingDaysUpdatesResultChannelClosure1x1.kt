/*
 * Builds a new CallContext from the proxy's service for each incoming packet, parses the payload
 * as Unit, and returns Unit paired with that context.
 */
package circlet.client.api.impl

import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class CalendarServiceProxySubscribeToWorkingDaysUpdatesResultChannelClosure1x1(
    private val proxy: CalendarServiceProxy
) : suspend (Packet) -> ParseResult<Unit> {
    override suspend fun invoke(packet: Packet): ParseResult<Unit> {
        val context = CallContext(proxy.__service)
        packet.payload.parse_Unit(context)
        return ParseResult(Unit, context)
    }
}
