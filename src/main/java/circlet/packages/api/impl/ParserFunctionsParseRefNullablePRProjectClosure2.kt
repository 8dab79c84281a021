/*
 * Exposes parse_PR_Project as a singleton suspend function value that takes a JsonElement and
 * CallContext and returns its non-null PR_Project result.
 */
package circlet.packages.api.impl

import circlet.client.api.PR_Project
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefNullablePRProjectClosure2 : suspend (JsonElement, CallContext) -> PR_Project {
    override suspend fun invoke(json: JsonElement, call: CallContext): PR_Project = parse_PR_Project(json, call)
}
