/*
 * Parser for smartExpansionChecklistTree replies. invoke forwards the JSON element and call
 * context to parse_Array_Ref_PlanItemChildren, giving the proxy an array of PlanItemChildren refs.
 */
package circlet.planning.api.impl

import circlet.planning.PlanItemChildren
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class ChecklistsProxySmartExpansionChecklistTreeResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<Ref<PlanItemChildren>> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Array<Ref<PlanItemChildren>> {
        return parse_Array_Ref_PlanItemChildren(json, context)
    }
}
