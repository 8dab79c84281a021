package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.rd.api.spaceport.RdRepoConnection
import runtime.json.JsonElement

/**
 * Parses a RdRepoConnection that came inline in place of a ref.
 */
internal object ParserFunctionsParseRefRdRepoConnectionClosure2 : suspend (JsonElement, CallContext) -> RdRepoConnection? {
    /**
     * The object holds no state, so the element and context are the only per-call inputs.
     */
    override suspend fun invoke(element: JsonElement, context: CallContext): RdRepoConnection? = element.parse_RdRepoConnection(context)
}
