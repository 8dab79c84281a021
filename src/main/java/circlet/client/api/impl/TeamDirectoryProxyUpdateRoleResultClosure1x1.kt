/*
 * Passes a call's JSON reply and call context to parse_Ref_TD_Role and returns the Ref<TD_Role> it
 * produces, as a suspend function.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Role
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class TeamDirectoryProxyUpdateRoleResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<TD_Role> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<TD_Role> {
        return parse_Ref_TD_Role(json, context)
    }
}
