/*
 * Wraps the TD_MemberProfile parser as a singleton suspend function value, so it can be passed
 * where a parser of element and context is expected.
 */
package circlet.pipelines.api.impl

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefNullableTDMemberProfileClosure2 : suspend (JsonElement, CallContext) -> TD_MemberProfile? {
    override suspend operator fun invoke(it: JsonElement, ctx : CallContext): TD_MemberProfile? {
        return it.parse_TD_MemberProfile(ctx)
    }
}
