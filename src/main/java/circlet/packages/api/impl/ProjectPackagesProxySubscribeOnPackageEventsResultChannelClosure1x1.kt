/*
 * Per-packet parser for the event subscription: each packet payload is read into a
 * PackagesRepositoryClientEvent with a fresh CallContext over the proxy's service, and both are
 * returned together as a ParseResult.
 */
package circlet.packages.api.impl

import circlet.packages.api.events.PackagesRepositoryClientEvent
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

// Turns an incoming packet into a parsed package repository event.
internal class ProjectPackagesProxySubscribeOnPackageEventsResultChannelClosure1x1(
    private val proxy: ProjectPackagesProxy
) : suspend (Packet) -> ParseResult<PackagesRepositoryClientEvent> {
    override suspend fun invoke(it: Packet): ParseResult<PackagesRepositoryClientEvent> {
        val context = CallContext(proxy.__service)
        val o = parse_PackagesRepositoryClientEvent(it.payload, context)
        return ParseResult(o, context)
    }
}
