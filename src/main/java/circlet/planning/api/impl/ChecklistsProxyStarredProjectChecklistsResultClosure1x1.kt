/*
 * Parser for starredProjectChecklists replies. invoke forwards the JSON element and call context
 * to parse_Array_Ref_Checklist, giving the proxy an array of Checklist refs.
 */
package circlet.planning.api.impl

import circlet.planning.Checklist
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class ChecklistsProxyStarredProjectChecklistsResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<Ref<Checklist>> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Array<Ref<Checklist>> {
        return parse_Array_Ref_Checklist(json, context)
    }
}
