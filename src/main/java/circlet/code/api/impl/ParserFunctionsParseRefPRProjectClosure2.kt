/*
 * Wraps parse_PR_Project as a singleton suspend function value that turns a JSON element and call
 * context into a PR_Project.
 */
package circlet.code.api.impl

import circlet.client.api.PR_Project
import circlet.client.api.impl.parse_PR_Project
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefPRProjectClosure2 : suspend (JsonElement, CallContext) -> PR_Project {
    /**
     * Passes both arguments straight through.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): PR_Project = parse_PR_Project(json, context)
}
