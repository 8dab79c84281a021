/*
 * Produces a Ref to a TD_Role from a JSON element using parse_Ref_TD_Role, the same parser the
 * role-creation closure uses.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Role
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class TeamDirectoryProxyGetOrCreateDummyRoleResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<TD_Role> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<TD_Role> =
        parse_Ref_TD_Role(json, context)
}
