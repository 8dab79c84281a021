/*
 * Wraps the PR_Project parser as a singleton suspend function value, giving the element as an
 * explicit argument rather than a receiver.
 */
package circlet.pipelines.api.impl

import circlet.client.api.PR_Project
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefNullablePRProjectClosure2 : suspend (JsonElement, CallContext) -> PR_Project? {
    override suspend operator fun invoke(it: JsonElement, ctx : CallContext): PR_Project? {
        return parse_PR_Project(it, ctx)
    }
}
