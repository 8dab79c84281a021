/*
 * Converts the JSON result of a Docker registry connection find call into a
 * DockerRegistryConnectionDTO through parse_DockerRegistryConnectionDTO, which also receives the
 * call context.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.DockerRegistryConnectionDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class DockerRegistryConnectionServiceProxyFindResultClosure1x1 : suspend (JsonElement, CallContext) -> DockerRegistryConnectionDTO {
    override suspend fun invoke(json: JsonElement, context: CallContext): DockerRegistryConnectionDTO = json.parse_DockerRegistryConnectionDTO(context)
}
