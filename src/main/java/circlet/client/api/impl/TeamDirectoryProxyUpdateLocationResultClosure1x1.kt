/*
 * Hands a call's JSON reply, together with its call context, to parse_Ref_TD_Location and returns
 * the resulting Ref<TD_Location> as it is.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Location
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class TeamDirectoryProxyUpdateLocationResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<TD_Location> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<TD_Location> {
        return parse_Ref_TD_Location(json, context)
    }
}
