/*
 * Exposes parse_TD_MemberProfile as a stateless singleton suspend function value, so one shared
 * instance serves every call.
 */
package circlet.code.api.impl

import circlet.client.api.TD_MemberProfile
import circlet.client.api.impl.parse_TD_MemberProfile
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTDMemberProfileClosure2 : suspend (JsonElement, CallContext) -> TD_MemberProfile {
    /**
     * Nothing is caught here, so any parser failure reaches the caller.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): TD_MemberProfile = parse_TD_MemberProfile(json, context)
}
