/*
 * A singleton suspending function object that builds a non-null TD_MemberProfile from a JSON
 * element by calling parse_TD_MemberProfile with the call context.
 */
package circlet.ai.api.impl

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTDMemberProfileClosure2 : suspend (JsonElement, CallContext) -> TD_MemberProfile {
    override suspend fun invoke(json: JsonElement, context: CallContext): TD_MemberProfile {
        return json.parse_TD_MemberProfile(context)
    }

}
