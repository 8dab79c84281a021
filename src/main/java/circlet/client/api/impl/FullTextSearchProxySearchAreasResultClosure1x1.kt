/*
 * Parses the searchAreas reply into a list of SearchAreaModel by passing the JSON and call context
 * to parse_List_SearchAreaModel.
 */
package circlet.client.api.impl

import circlet.client.api.SearchAreaModel
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class FullTextSearchProxySearchAreasResultClosure1x1 : suspend (JsonElement, CallContext) -> List<SearchAreaModel> {
    override suspend fun invoke(json:JsonElement, context:CallContext):List<SearchAreaModel> = parse_List_SearchAreaModel(json, context)
}
