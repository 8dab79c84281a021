/*
 * Turns a JSON element into a list of TD_Location references, delegating all work to
 * parse_List_Ref_TD_Location.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Location
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

/**
 * Instances can be passed anywhere a matching suspend function value is accepted.
 */
internal class TeamDirectoryProxyArchiveLocationResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<TD_Location>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Ref<TD_Location>> =
        parse_List_Ref_TD_Location(json, context)
}
