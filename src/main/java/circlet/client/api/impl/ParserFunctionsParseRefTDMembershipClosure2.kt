/*
 * A singleton suspend function value that forwards its JSON element and context to
 * parse_TD_Membership and returns that membership.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Membership
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTDMembershipClosure2 : suspend (JsonElement, CallContext) -> TD_Membership {
    override suspend fun invoke(json: JsonElement, context: CallContext): TD_Membership =
        parse_TD_Membership(json, context)
}
