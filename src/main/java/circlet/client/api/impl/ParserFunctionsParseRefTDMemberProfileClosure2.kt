/*
 * Wraps parse_TD_MemberProfile in one shared suspend function object so it can be stored or passed
 * as a parser value.
 */
package circlet.client.api.impl

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTDMemberProfileClosure2 : suspend (JsonElement, CallContext) -> TD_MemberProfile {
    override suspend fun invoke(json: JsonElement, context: CallContext): TD_MemberProfile =
        parse_TD_MemberProfile(json, context)
}
