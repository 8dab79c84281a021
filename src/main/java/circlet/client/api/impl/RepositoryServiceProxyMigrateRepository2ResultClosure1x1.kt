/*
 * Decodes a JSON element into a PR_RepositoryInfo by delegating to parse_PR_RepositoryInfo, which
 * also receives the call context.
 */
package circlet.client.api.impl

import circlet.client.api.PR_RepositoryInfo
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyMigrateRepository2ResultClosure1x1 : suspend (JsonElement, CallContext) -> PR_RepositoryInfo {
    override suspend fun invoke(json: JsonElement, context: CallContext): PR_RepositoryInfo = json.parse_PR_RepositoryInfo(context)
}
