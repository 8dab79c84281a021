/*
 * Parses a JSON result into a PR_RepositoryInfo by passing the element and the call context to
 * parse_PR_RepositoryInfo.
 */
package circlet.client.api.impl

import circlet.client.api.PR_RepositoryInfo
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyAttachRepositoryResultClosure1x1 :
    suspend (JsonElement, CallContext) -> PR_RepositoryInfo {
    override suspend fun invoke(json: JsonElement, context: CallContext) = json.parse_PR_RepositoryInfo(context)
}
