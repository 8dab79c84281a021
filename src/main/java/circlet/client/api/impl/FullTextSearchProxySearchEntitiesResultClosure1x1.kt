/*
 * Turns the searchEntities reply into a Batch of SearchEntityModel. The proxy hands an instance to
 * makeCall, and invoke delegates to parse_Batch_SearchEntityModel.
 */
package circlet.client.api.impl

import circlet.client.api.search.SearchEntityModel
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

@Suppress("EXPERIMENTAL_API_USAGE")
internal class FullTextSearchProxySearchEntitiesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<SearchEntityModel> {
    override suspend fun invoke(json:JsonElement, context:CallContext):Batch<SearchEntityModel> = parse_Batch_SearchEntityModel(json, context)
}
