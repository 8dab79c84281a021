/*
 * Implements a suspend function from a JsonElement and CallContext to a GitTextSearchResult by
 * delegating both arguments to parse_GitTextSearchResult without further handling.
 */
package circlet.client.api.impl

import circlet.client.api.GitTextSearchResult
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeViewServiceProxyTextSearchResultClosure1x1 : suspend (JsonElement, CallContext) -> GitTextSearchResult {
    override suspend fun invoke(json: JsonElement, context: CallContext) : GitTextSearchResult = parse_GitTextSearchResult(json, context)
}
