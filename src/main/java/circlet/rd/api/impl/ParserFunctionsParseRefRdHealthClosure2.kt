package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.rd.api.RdHealth
import runtime.json.JsonElement

/**
 * Parses a RdHealth that came inline in place of a ref.
 */
internal object ParserFunctionsParseRefRdHealthClosure2 : suspend (JsonElement, CallContext) -> RdHealth? {
    /**
     * Errors from parse_RdHealth are not caught here and reach the caller.
     */
    override suspend fun invoke(element: JsonElement, context: CallContext): RdHealth? = element.parse_RdHealth(context)
}
