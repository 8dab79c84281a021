/*
 * Binds parse_TD_MemberProfile to a suspend function value that parses a JsonElement, with a
 * CallContext, into a TD_MemberProfile.
 */
package circlet.code.api.compat.impl

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import circlet.client.api.impl.parse_TD_MemberProfile

/**
 * The declared result is nullable, so callers must handle null.
 */
internal val ParserFunctionsParseRefNullableTDMemberProfileClosure2: suspend (j: JsonElement, ctx: CallContext) -> TD_MemberProfile? = ::parse_TD_MemberProfile
