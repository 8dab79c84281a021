/*
 * Result parser for the similar call. Its invoke passes the JSON reply and call context to
 * parse_List_Ref_ARecord and returns the list of record references.
 */
package circlet.ai.api.impl

import circlet.platform.api.ARecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class AIExperimentalProxySimilarResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<ARecord>> {
    override suspend fun invoke(json: JsonElement, context : CallContext) : List<Ref<ARecord>> {
        return json.parse_List_Ref_ARecord(context)
    }
}
