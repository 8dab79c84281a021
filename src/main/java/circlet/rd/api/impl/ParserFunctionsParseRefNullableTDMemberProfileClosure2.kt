package circlet.rd.api.impl

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Parses a TD_MemberProfile that came inline in place of a ref that may be absent.
 */
internal object ParserFunctionsParseRefNullableTDMemberProfileClosure2 : suspend (JsonElement, CallContext) -> TD_MemberProfile? {
    /**
     * Delegates straight to parse_TD_MemberProfile, and errors from it propagate to whoever
     * invoked the closure.
     */
    override suspend fun invoke(element: JsonElement, context: CallContext): TD_MemberProfile? = element.parse_TD_MemberProfile(context)
}
