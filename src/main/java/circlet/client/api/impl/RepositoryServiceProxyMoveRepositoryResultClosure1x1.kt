/*
 * Turns a JsonElement plus a CallContext into a PR_RepositoryInfo by delegating to
 * parse_PR_RepositoryInfo, exposed as a suspend function type.
 */
package circlet.client.api.impl

import circlet.client.api.PR_RepositoryInfo
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyMoveRepositoryResultClosure1x1 : suspend (JsonElement, CallContext) -> PR_RepositoryInfo {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): PR_RepositoryInfo {
        return parse_PR_RepositoryInfo(json, context)
    }
}
