/*
 * Turns the payload of each packet it is given into an AutomationProjectConfig, which may be null,
 * and returns it with the CallContext used to parse it.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.AutomationProjectConfig
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class AutomationProjectSettingsServiceProxyGetConfigPerProjectResultChannelClosure1x1(private val proxy: AutomationProjectSettingsServiceProxy):
        suspend (Packet) -> ParseResult<AutomationProjectConfig?> {
    override suspend fun invoke(packet: Packet): ParseResult<AutomationProjectConfig?> {
        // Each call builds a new context bound to the proxy's service, so packets never share
        // parsing state.
        val context = CallContext(proxy.__service)
        val element = packet.payload
        return ParseResult(
                element.parse_AutomationProjectConfig(context),
                context
        )
    }
}
