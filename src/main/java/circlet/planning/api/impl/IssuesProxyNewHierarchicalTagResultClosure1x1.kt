/*
 * Parses a JSON element into a reference to a PlanningTag, as a suspend function taking JSON and a
 * context.
 */
package circlet.planning.api.impl

import circlet.planning.PlanningTag
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class IssuesProxyNewHierarchicalTagResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<PlanningTag> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<PlanningTag> {
        // The result is a Ref<PlanningTag>, not a full tag.
        return parse_Ref_PlanningTag(json, context)
    }
}
