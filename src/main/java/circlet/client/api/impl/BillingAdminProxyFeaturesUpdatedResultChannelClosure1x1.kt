/*
 * Parses each packet arriving on the featuresUpdated channel into a Unit signal. It uses a new
 * CallContext built from the proxy's service and returns that context along with the result.
 */
package circlet.client.api.impl

import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class BillingAdminProxyFeaturesUpdatedResultChannelClosure1x1(private val proxy : BillingAdminProxy) : suspend (Packet) -> ParseResult<Unit> {
    override suspend fun invoke(packet : Packet) : ParseResult<Unit> {
        val parseContext = CallContext(proxy.__service)
        val result = parse_Unit(packet.payload, parseContext)
        return ParseResult(result, parseContext)
    }
}
