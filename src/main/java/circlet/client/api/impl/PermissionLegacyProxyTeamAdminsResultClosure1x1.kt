/*
 * Exposes parse_List_Ref_TD_MemberProfile as a suspending function object, so a JSON element and a
 * call context become a List<Ref<TD_MemberProfile>>.
 */
package circlet.client.api.impl

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class PermissionLegacyProxyTeamAdminsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<TD_MemberProfile>> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): List<Ref<TD_MemberProfile>> = parse_List_Ref_TD_MemberProfile(json, context)
}
