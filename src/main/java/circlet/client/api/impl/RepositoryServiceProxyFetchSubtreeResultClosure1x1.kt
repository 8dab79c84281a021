/*
 * Turns the JSON result into a FetchSubtreeResult by passing the element and the call context to
 * parse_FetchSubtreeResult.
 */
package circlet.client.api.impl

import circlet.client.api.FetchSubtreeResult
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyFetchSubtreeResultClosure1x1 :
    suspend (JsonElement, CallContext) -> FetchSubtreeResult {
    override suspend fun invoke(json: JsonElement, context: CallContext) = json.parse_FetchSubtreeResult(context)
}
