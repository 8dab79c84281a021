/*
 * Parses each incoming packet's payload into a list of ResourcesStatusDTO.StepExecution and
 * returns that list together with the CallContext used to parse it.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ResourcesStatusDTO
import circlet.platform.api.Packet
import circlet.platform.api.CallContext
import circlet.platform.client.ParseResult

internal class ResourcesStatusServiceProxyStepExecutionsResourcesStatusResultChannelClosure1x1(
    service: ResourcesStatusServiceProxy
) : suspend (Packet) -> ParseResult<List<ResourcesStatusDTO.StepExecution>> {

    private val service: ResourcesStatusServiceProxy = service

    override suspend fun invoke(packet: Packet): ParseResult<List<ResourcesStatusDTO.StepExecution>> {
        // A fresh context is built for every packet from the proxy's __service, so each parse gets
        // its own context.
        val context = CallContext(service.__service)
        val result = packet.payload.parse_List_StepExecution(context);
        return ParseResult(result, context)
    }

}
