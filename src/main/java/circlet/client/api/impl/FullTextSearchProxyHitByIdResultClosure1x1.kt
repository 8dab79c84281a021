/*
 * Decodes a JSON element into a single EntityHit by passing it and the call context to
 * parse_EntityHit.
 */
package circlet.client.api.impl

import circlet.client.api.EntityHit
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class FullTextSearchProxyHitByIdResultClosure1x1 : suspend (JsonElement, CallContext) -> EntityHit {
    /**
     * A single hit, not a batch, is returned here.
     */
    override suspend fun invoke(json : JsonElement, context: CallContext) : EntityHit {
        return parse_EntityHit(json, context)
    }
}
