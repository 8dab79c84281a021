package circlet.rd.api.impl

import circlet.client.api.PR_Project
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Parses a PR_Project that came inline in place of a ref that may be absent.
 */
internal object ParserFunctionsParseRefNullablePRProjectClosure2 : suspend (JsonElement, CallContext) -> PR_Project? {
    /**
     * Holds no state, so the single object can be shared by every caller that needs this parser.
     */
    override suspend fun invoke(element: JsonElement, context: CallContext): PR_Project? = element.parse_PR_Project(context)
}
