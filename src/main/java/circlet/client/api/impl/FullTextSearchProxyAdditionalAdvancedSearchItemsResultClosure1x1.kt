/*
 * Turns a JSON element into a list of AdvancedSearchBatchWithTag by passing it, with the call
 * context, to parse_List_AdvancedSearchBatchWithTag.
 */
package circlet.client.api.impl

import circlet.client.api.AdvancedSearchBatchWithTag
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * The class implements the suspend function type itself, so an instance can go wherever such a
 * decoder lambda is expected.
 */
internal class FullTextSearchProxyAdditionalAdvancedSearchItemsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<AdvancedSearchBatchWithTag> {
    override suspend fun invoke(json : JsonElement, context: CallContext) : List<AdvancedSearchBatchWithTag> {
        return parse_List_AdvancedSearchBatchWithTag(json, context)
    }
}
