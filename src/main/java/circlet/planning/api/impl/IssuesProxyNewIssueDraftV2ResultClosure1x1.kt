/*
 * This suspend function object passes the JSON element and its CallContext unchanged to
 * parse_Ref_IssueDraft and returns the resulting Ref<IssueDraft>.
 */
package circlet.planning.api.impl

import circlet.planning.IssueDraft
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class IssuesProxyNewIssueDraftV2ResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<IssueDraft> {
    override suspend fun invoke(json : JsonElement, context : CallContext) : Ref<IssueDraft> {
        return parse_Ref_IssueDraft(json, context)
    }
}
