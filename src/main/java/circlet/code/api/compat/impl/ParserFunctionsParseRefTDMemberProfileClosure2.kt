/*
 * Singleton suspend function value that parses a JSON element into a member profile, for code that
 * takes parsers as function values.
 */
package circlet.code.api.compat.impl

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import circlet.client.api.impl.parse_TD_MemberProfile

internal object ParserFunctionsParseRefTDMemberProfileClosure2 : suspend (JsonElement, CallContext) -> TD_MemberProfile? {
    /**
     * Forwards both arguments unchanged and returns the parser's result as-is.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): TD_MemberProfile? = parse_TD_MemberProfile(json, context)
}
