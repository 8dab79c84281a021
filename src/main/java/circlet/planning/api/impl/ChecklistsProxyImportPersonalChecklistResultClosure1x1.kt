/*
 * Turns a JSON element and its call context into a nullable Ref<Checklist> through
 * parse_Ref_Checklist.
 */
package circlet.planning.api.impl

import circlet.planning.Checklist
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

/**
 * Holds no state, so one instance can be reused across calls.
 */
internal class ChecklistsProxyImportPersonalChecklistResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Checklist>?
{
override suspend fun invoke(json: JsonElement, context: CallContext) : Ref<Checklist>?
{
return parse_Ref_Checklist(json, context)
}
}
