/*
 * Maps a JSON result to one AdditionalRepositoryInfo through parse_AdditionalRepositoryInfo with
 * the call context, the same body as the Http result closure.
 */
package circlet.client.api.impl

import circlet.client.api.AdditionalRepositoryInfo
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyAdditionalRepositoryInfoResultClosure1x1 :
    suspend (JsonElement, CallContext) -> AdditionalRepositoryInfo {
    override suspend fun invoke(json: JsonElement, context: CallContext) = json.parse_AdditionalRepositoryInfo(context)
}
