/*
 * Delegates the reply JSON and caller context to parse_List_Ref_TD_Team, returning references to
 * teams rather than full team objects.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Team
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

// Parses the response of the getRoleTeams call.
internal class PermissionEditorProxyGetRoleTeamsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<TD_Team>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Ref<TD_Team>> = parse_List_Ref_TD_Team(json, context)
}
