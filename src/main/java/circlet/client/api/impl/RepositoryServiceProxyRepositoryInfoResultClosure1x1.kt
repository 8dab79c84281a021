/*
 * Stateless suspend function value whose only work is calling parse_PR_RepositoryInfo with the
 * given JSON element and call context.
 */
package circlet.client.api.impl

import circlet.client.api.PR_RepositoryInfo
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyRepositoryInfoResultClosure1x1 : suspend (JsonElement, CallContext) -> PR_RepositoryInfo {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): PR_RepositoryInfo {
        return parse_PR_RepositoryInfo(json, context)
    }
}
