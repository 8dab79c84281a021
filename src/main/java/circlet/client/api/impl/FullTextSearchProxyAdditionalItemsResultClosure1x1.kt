/*
 * Turns a JSON element into a list of GotoBatchWithTag by handing it and the call context to
 * parse_List_GotoBatchWithTag.
 */
package circlet.client.api.impl

import circlet.client.api.GotoBatchWithTag
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class FullTextSearchProxyAdditionalItemsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<GotoBatchWithTag> {
    /**
     * The result is whatever the parser returns, with no further checks.
     */
    override suspend fun invoke(json : JsonElement, context: CallContext) : List<GotoBatchWithTag> {
        return parse_List_GotoBatchWithTag(json, context)
    }
}
