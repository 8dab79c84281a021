/*
 * Shared suspend function object that delegates to parse_TD_MemberProfile, passing its JsonElement
 * and CallContext unchanged and returning the resulting TD_MemberProfile.
 */
package circlet.packages.api.impl

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTDMemberProfileClosure2 : suspend (JsonElement, CallContext) -> TD_MemberProfile {
    override suspend fun invoke(json: JsonElement, call: CallContext): TD_MemberProfile = parse_TD_MemberProfile(json, call)
}
