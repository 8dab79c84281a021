/*
 * Maps the JSON response of the vulnerabilities call to a VulnerabilityResponse, wrapped as a
 * suspend function object.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.VulnerabilityResponse
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ProjectPackagesProxyGetVulnerabilitiesResultClosure1x1 : suspend (JsonElement, CallContext) -> VulnerabilityResponse {
    override suspend fun invoke(json: JsonElement, context: CallContext): VulnerabilityResponse {
        // The whole result comes from parse_VulnerabilityResponse, which receives the context as
        // given.
        return parse_VulnerabilityResponse(json, context)
    }
}
