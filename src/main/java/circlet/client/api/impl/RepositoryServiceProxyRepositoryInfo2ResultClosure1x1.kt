/*
 * Converts a JsonElement to a PR_RepositoryInfo through parse_PR_RepositoryInfo, wrapped as a
 * suspend function that also takes the CallContext.
 */
package circlet.client.api.impl

import circlet.client.api.PR_RepositoryInfo
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyRepositoryInfo2ResultClosure1x1 : suspend (JsonElement, CallContext) -> PR_RepositoryInfo {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): PR_RepositoryInfo {
        return parse_PR_RepositoryInfo(json, context)
    }
}
