/*
 * Decodes a JSON element into a list of EntityType by delegating, with the call context, to
 * parse_List_EntityType.
 */
package circlet.client.api.impl

import circlet.client.api.EntityType
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * An instance stands in for a suspend lambda of this signature.
 */
internal class FullTextSearchProxyEntitiesResultClosure1x1 : suspend (JsonElement, CallContext) -> List<EntityType> {
    override suspend fun invoke(json : JsonElement, context: CallContext) : List<EntityType> {
        return parse_List_EntityType(json, context)
    }
}
