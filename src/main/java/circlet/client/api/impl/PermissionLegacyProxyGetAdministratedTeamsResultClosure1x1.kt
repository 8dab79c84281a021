/*
 * Wraps parse_Array_Ref_TD_Team in a suspending function object, so a JSON element and a call
 * context become an Array<Ref<TD_Team>>.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Team
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class PermissionLegacyProxyGetAdministratedTeamsResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<Ref<TD_Team>> {
    /**
     * Passes both arguments through unchanged and returns the parser's array as is.
     */
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Array<Ref<TD_Team>> = parse_Array_Ref_TD_Team(json, context)
}
