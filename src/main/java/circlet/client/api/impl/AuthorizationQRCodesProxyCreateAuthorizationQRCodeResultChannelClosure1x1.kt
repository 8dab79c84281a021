/*
 * Turns each packet pushed on the QR-code authorization channel into a Unit result, parsing its
 * payload against the proxy's service.
 */
package circlet.client.api.impl

import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class AuthorizationQRCodesProxyCreateAuthorizationQRCodeResultChannelClosure1x1(private val proxy : AuthorizationQRCodesProxy) : suspend (Packet) -> ParseResult<Unit> {
    override suspend fun invoke(packet : Packet) : ParseResult<Unit> {
        // Each packet gets its own new context, which is returned together with the parsed result.
        val parseContext = CallContext(proxy.__service)
        val result = parse_Unit(packet.payload, parseContext)
        return ParseResult(result, parseContext)
    }
}
