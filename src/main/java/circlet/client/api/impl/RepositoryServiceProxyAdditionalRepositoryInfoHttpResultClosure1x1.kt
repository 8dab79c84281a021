/*
 * Converts a JSON result into a single AdditionalRepositoryInfo by passing the element and the
 * call context to parse_AdditionalRepositoryInfo.
 */
package circlet.client.api.impl

import circlet.client.api.AdditionalRepositoryInfo
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyAdditionalRepositoryInfoHttpResultClosure1x1 :
    suspend (JsonElement, CallContext) -> AdditionalRepositoryInfo {
    override suspend fun invoke(json: JsonElement, context: CallContext) = json.parse_AdditionalRepositoryInfo(context)
}
