/*
 * Exposes parse_TD_MemberProfile as a singleton suspend function value, so the parser can be
 * passed wherever a JSON-to-nullable-TD_MemberProfile function is expected.
 */
package circlet.rd.api.impl

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTDMemberProfileClosure2 : suspend (JsonElement, CallContext) -> TD_MemberProfile? {
    override suspend fun invoke(
        element: JsonElement,
        context: CallContext
    ): TD_MemberProfile? {
        return parse_TD_MemberProfile(element, context);
    }
}
