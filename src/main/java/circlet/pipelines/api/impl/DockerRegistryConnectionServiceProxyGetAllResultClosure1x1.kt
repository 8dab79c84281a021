/*
 * Converts the JSON result of a Docker registry connection get-all call into a Batch of
 * DockerRegistryConnectionDTO values, parsing the whole batch in one helper call that also gets
 * the call context.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.DockerRegistryConnectionDTO
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class DockerRegistryConnectionServiceProxyGetAllResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<DockerRegistryConnectionDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<DockerRegistryConnectionDTO> = json.parse_Batch_DockerRegistryConnectionDTO(context)
}
