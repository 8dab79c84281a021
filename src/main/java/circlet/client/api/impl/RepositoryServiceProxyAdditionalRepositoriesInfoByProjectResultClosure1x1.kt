/*
 * Turns a JSON call result into a list of AdditionalRepositoryInfo by handing the element and the
 * call context to parse_List_AdditionalRepositoryInfo.
 */
package circlet.client.api.impl

import circlet.client.api.AdditionalRepositoryInfo
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyAdditionalRepositoriesInfoByProjectResultClosure1x1 :
    suspend (JsonElement, CallContext) -> List<AdditionalRepositoryInfo> {
    override suspend fun invoke(json: JsonElement, context: CallContext) = json.parse_List_AdditionalRepositoryInfo(context)
}
