package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.rd.api.Rd_Workspace
import runtime.json.JsonElement

/**
 * Parses a Rd_Workspace that came inline in place of a ref that may be absent.
 */
internal object ParserFunctionsParseRefNullableRdWorkspaceClosure2 : suspend (JsonElement, CallContext) -> Rd_Workspace? {
    /**
     * No null check or catch here, so a malformed object fails inside parse_Rd_Workspace.
     */
    override suspend fun invoke(element: JsonElement, context: CallContext): Rd_Workspace? = element.parse_Rd_Workspace(context)
}
