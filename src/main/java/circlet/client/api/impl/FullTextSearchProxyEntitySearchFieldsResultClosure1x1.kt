/*
 * Decodes a JSON element into a list of EntityFields by forwarding it and the call context to
 * parse_List_EntityFields.
 */
package circlet.client.api.impl

import circlet.client.api.search.EntityFields
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class FullTextSearchProxyEntitySearchFieldsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<EntityFields> {
    /**
     * Any failure in the parser reaches the caller unchanged.
     */
    override suspend fun invoke(json : JsonElement, context: CallContext) : List<EntityFields> {
        return parse_List_EntityFields(json, context)
    }
}
