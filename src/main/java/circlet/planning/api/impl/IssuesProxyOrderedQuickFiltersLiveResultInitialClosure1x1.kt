/*
 * Parses a JSON element into an array of QuickFilterIdentifier, using the CallContext the caller
 * supplies rather than building one as the packet closure does.
 */
package circlet.planning.api.impl

import circlet.planning.search.QuickFilterIdentifier
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class IssuesProxyOrderedQuickFiltersLiveResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> Array<QuickFilterIdentifier> {
    override suspend fun invoke(json : JsonElement, context : CallContext) : Array<QuickFilterIdentifier> {
        return parse_Array_QuickFilterIdentifier(json, context)
    }
}
