/*
 * Turns a JSON element and a call context into an array of triples by handing both to a single
 * parse function.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Team
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class PermissionLegacyProxyGetGlobalRolesWithReasonsResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<Triple<String, Boolean, Array<Ref<TD_Team>>>> {
    /**
     * Each entry is a Triple of String, Boolean and Array<Ref<TD_Team>>, and
     * parse_Array_Triple_String_Boolean_Array_Ref_TD_Team builds all of them.
     */
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Array<Triple<String, Boolean, Array<Ref<TD_Team>>>> = parse_Array_Triple_String_Boolean_Array_Ref_TD_Team(json, context)
}
