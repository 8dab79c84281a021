/*
 * Turns a JSON element and its call context into a nullable Ref<PlanItem> through
 * parse_Ref_PlanItem.
 */
package circlet.planning.api.impl

import circlet.planning.PlanItem
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

/**
 * Holds no state, so one instance can be reused across calls.
 */
internal class ChecklistsProxyCreatePlanItemResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<PlanItem>?
{
override suspend fun invoke(json: JsonElement, context: CallContext) : Ref<PlanItem>?
{
return parse_Ref_PlanItem(json, context)
}
}
