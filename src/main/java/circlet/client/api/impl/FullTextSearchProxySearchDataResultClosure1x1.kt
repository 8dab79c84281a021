/*
 * Result parser for searchData: invoke hands the reply JSON and call context to
 * parse_Batch_EntityHit, yielding a Batch of EntityHit.
 */
package circlet.client.api.impl

import circlet.client.api.EntityHit
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

@Suppress("EXPERIMENTAL_API_USAGE")
internal class FullTextSearchProxySearchDataResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<EntityHit> {
    override suspend fun invoke(json:JsonElement, context:CallContext):Batch<EntityHit> = parse_Batch_EntityHit(json, context)
}
