/*
 * Callable that maps a JsonElement and CallContext to a PR_RepositoryGcStats by calling
 * parse_PR_RepositoryGcStats.
 */
package circlet.client.api.impl

import circlet.client.api.PR_RepositoryGcStats
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyRepositoryGcStatsResultClosure1x1 : suspend (JsonElement, CallContext) -> PR_RepositoryGcStats {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): PR_RepositoryGcStats {
        // Any exception from the parser reaches the caller unchanged, since nothing here catches
        // it.
        return parse_PR_RepositoryGcStats(json, context)
    }
}
