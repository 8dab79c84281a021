/*
 * Holds parse_TD_MemberProfile as a stateless suspend function object; invoke forwards the JSON
 * element and call context and returns the TD_MemberProfile that call yields.
 */
package circlet.packages.api.impl

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefNullableTDMemberProfileClosure2 : suspend (JsonElement, CallContext) -> TD_MemberProfile {
    override suspend fun invoke(json: JsonElement, call: CallContext): TD_MemberProfile = parse_TD_MemberProfile(json, call)
}
