/*
 * Turns the payload of each packet it is given into an AutomationProjectState and returns it with
 * the CallContext used to parse it; unlike the config closure, the result type is not nullable.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.AutomationProjectState
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class AutomationProjectSettingsServiceProxyGetProjectStateResultChannelClosure1x1(private val proxy: AutomationProjectSettingsServiceProxy):
        suspend (Packet) -> ParseResult<AutomationProjectState> {
    override suspend fun invoke(packet: Packet): ParseResult<AutomationProjectState> {
        // Each call builds a new context bound to the proxy's service, so packets never share
        // parsing state.
        val context = CallContext(proxy.__service)
        val element = packet.payload
        return ParseResult(
                element.parse_AutomationProjectState(context),
                context
        )
    }
}
