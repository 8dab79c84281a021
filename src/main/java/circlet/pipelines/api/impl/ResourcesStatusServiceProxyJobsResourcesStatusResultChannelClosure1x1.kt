/*
 * Parses an incoming packet's payload into a list of ResourcesStatusDTO.Job and returns that list
 * together with the CallContext used for parsing.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ResourcesStatusDTO
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class ResourcesStatusServiceProxyJobsResourcesStatusResultChannelClosure1x1(
    service: ResourcesStatusServiceProxy
) : suspend (Packet) -> ParseResult<List<ResourcesStatusDTO.Job>> {

    private val service: ResourcesStatusServiceProxy = service

    override suspend fun invoke(packet: Packet): ParseResult<List<ResourcesStatusDTO.Job>> {
        // A fresh context is built for every packet from the proxy's __service, so each parse gets
        // its own context.
        val context = CallContext(service.__service)
        val result = packet.payload.parse_List_Job(context);
        return ParseResult(result, context)
    }

}
