/*
 * Converts a JSON element to PR_RepositoryInfo through parse_PR_RepositoryInfo, passing the call
 * context along and returning the parsed value directly.
 */
package circlet.client.api.impl

import circlet.client.api.PR_RepositoryInfo
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyMigrateRepositoryResultClosure1x1 : suspend (JsonElement, CallContext) -> PR_RepositoryInfo {
    override suspend fun invoke(json: JsonElement, context: CallContext): PR_RepositoryInfo = json.parse_PR_RepositoryInfo(context)
}
