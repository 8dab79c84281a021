package circlet.rd.api.impl

import circlet.client.api.TD_Membership
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Parses a TD_Membership that came inline in place of a ref that may be absent.
 */
internal object ParserFunctionsParseRefNullableTDMembershipClosure2 : suspend (JsonElement, CallContext) -> TD_Membership? {
    /**
     * The object holds no state, so one shared instance can serve every call and coroutine.
     */
    override suspend fun invoke(element: JsonElement, context: CallContext): TD_Membership? = element.parse_TD_Membership(context)
}
