/*
 * Turns a JSON element and its call context into a nullable array of Ref<PlanItemChildren> through
 * parse_Array_Ref_PlanItemChildren.
 */
package circlet.planning.api.impl

import circlet.planning.PlanItemChildren
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class ChecklistsProxyFullChecklistTreeResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<Ref<PlanItemChildren>>?
{
override suspend fun invoke(json: JsonElement, context: CallContext) : Array<Ref<PlanItemChildren>>?
{
// The array, or null, comes straight from the parser, with nothing added here.
return parse_Array_Ref_PlanItemChildren(json, context)
}
}
