/*
 * Returns a list of Ref<TD_MemberProfile> built by parse_List_Ref_TD_MemberProfile from the reply
 * JSON and the caller's context, doing nothing besides delegation.
 */
package circlet.client.api.impl

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

// Parses the response of the getRoleMembers call.
internal class PermissionEditorProxyGetRoleMembersResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<TD_MemberProfile>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Ref<TD_MemberProfile>> = parse_List_Ref_TD_MemberProfile(json, context)
}
