/*
 * Converts the JSON result of a fetch status call into a RepositoryFetchStatus by delegating to
 * parse_RepositoryFetchStatus with the call context.
 */
package circlet.client.api.impl

import circlet.client.api.RepositoryFetchStatus
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyFetchRepositoryStatusResultClosure1x1 :
    suspend (JsonElement, CallContext) -> RepositoryFetchStatus {
    override suspend fun invoke(json: JsonElement, context: CallContext) = json.parse_RepositoryFetchStatus(context)
}
