package circlet.rd.api.impl

import circlet.client.api.TD_Role
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Parses a TD_Role that came inline in place of a ref that may be absent.
 */
internal object ParserFunctionsParseRefNullableTDRoleClosure2 : suspend (JsonElement, CallContext) -> TD_Role? {
    /**
     * The call context is passed through unchanged, so nested parsing shares it.
     */
    override suspend fun invoke(element: JsonElement, context: CallContext): TD_Role? = element.parse_TD_Role(context)
}
