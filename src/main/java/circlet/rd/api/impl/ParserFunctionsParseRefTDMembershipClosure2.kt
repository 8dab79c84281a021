/*
 * Exposes parse_TD_Membership as a singleton suspend function value, so the parser can be passed
 * wherever a JSON-to-nullable-TD_Membership function is expected.
 */
package circlet.rd.api.impl

import circlet.client.api.TD_Membership
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTDMembershipClosure2 : suspend (JsonElement, CallContext) -> TD_Membership? {
    override suspend fun invoke(
        element: JsonElement,
        context: CallContext
    ): TD_Membership? {
        return parse_TD_Membership(element, context);
    }
}
