/*
 * Decodes a JSON element into a Batch of EntityHit by forwarding it and the call context to
 * parse_Batch_EntityHit.
 */
package circlet.client.api.impl

import circlet.client.api.EntityHit
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class FullTextSearchProxyQuickSearchDataResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<EntityHit> {
    /**
     * The value comes straight from the shared parser without extra handling.
     */
    override suspend fun invoke(json : JsonElement, context: CallContext) : Batch<EntityHit> {
        return parse_Batch_EntityHit(json, context)
    }
}
