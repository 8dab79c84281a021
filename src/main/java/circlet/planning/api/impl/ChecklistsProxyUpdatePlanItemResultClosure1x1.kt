/*
 * Parser for updatePlanItem replies. invoke hands the JSON element and call context to
 * parse_Ref_PlanItem and returns the resulting PlanItem ref.
 */
package circlet.planning.api.impl

import circlet.planning.PlanItem
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class ChecklistsProxyUpdatePlanItemResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<PlanItem> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Ref<PlanItem> {
        return parse_Ref_PlanItem(json, context)
    }
}
