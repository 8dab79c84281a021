/*
 * Parses the reply of newProjectChecklist. The proxy passes an instance as parser, and invoke
 * forwards the JSON element and call context to parse_Ref_Checklist.
 */
package circlet.planning.api.impl

import circlet.planning.Checklist
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class ChecklistsProxyNewProjectChecklistResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Checklist> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Ref<Checklist> {
        return parse_Ref_Checklist(json, context)
    }
}
