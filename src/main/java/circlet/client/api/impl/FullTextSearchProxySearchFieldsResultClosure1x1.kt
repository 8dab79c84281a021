/*
 * Parses the searchFields reply into a list of SearchField, delegating the JSON and call context
 * to parse_List_SearchField.
 */
package circlet.client.api.impl

import circlet.client.api.search.SearchField
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class FullTextSearchProxySearchFieldsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<SearchField> {
    override suspend fun invoke(json:JsonElement, context:CallContext):List<SearchField> = parse_List_SearchField(json, context)
}
