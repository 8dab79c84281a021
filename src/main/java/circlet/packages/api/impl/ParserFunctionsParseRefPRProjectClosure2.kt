/*
 * Singleton suspend function that forwards a JsonElement and CallContext to parse_PR_Project and
 * returns its PR_Project without further processing.
 */
package circlet.packages.api.impl

import circlet.client.api.PR_Project
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefPRProjectClosure2 : suspend (JsonElement, CallContext) -> PR_Project {
    override suspend fun invoke(json: JsonElement, call: CallContext): PR_Project = parse_PR_Project(json, call)
}
