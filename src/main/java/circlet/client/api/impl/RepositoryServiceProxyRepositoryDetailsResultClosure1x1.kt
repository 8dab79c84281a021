/*
 * Implements the suspend (JsonElement, CallContext) -> RepoDetails function type and produces its
 * result only through parse_RepoDetails.
 */
package circlet.client.api.impl

import circlet.client.api.RepoDetails
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyRepositoryDetailsResultClosure1x1 : suspend (JsonElement, CallContext) -> RepoDetails {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): RepoDetails {
        // The class has no fields, so instances carry no state.
        return parse_RepoDetails(json, context)
    }
}
