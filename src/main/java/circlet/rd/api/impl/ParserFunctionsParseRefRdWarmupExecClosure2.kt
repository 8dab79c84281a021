package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.rd.api.warmup.Rd_WarmupExec
import runtime.json.JsonElement

/**
 * Parses a Rd_WarmupExec that came inline in place of a ref.
 */
internal object ParserFunctionsParseRefRdWarmupExecClosure2 : suspend (JsonElement, CallContext) -> Rd_WarmupExec? {
    /**
     * Calls the same parser as ParserFunctionsParseRefNullableRdWarmupExecClosure2; only the
     * object differs.
     */
    override suspend fun invoke(element: JsonElement, context: CallContext): Rd_WarmupExec? = element.parse_Rd_WarmupExec(context)
}
