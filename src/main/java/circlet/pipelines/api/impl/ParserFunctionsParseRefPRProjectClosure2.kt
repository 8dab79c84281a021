/*
 * Exposes the PR_Project parser as a shared suspend function object; the element is passed as an
 * argument, not as a receiver.
 */
package circlet.pipelines.api.impl

import circlet.client.api.PR_Project
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefPRProjectClosure2 : suspend (JsonElement, CallContext) -> PR_Project? {
    override suspend operator fun invoke(it: JsonElement, ctx : CallContext): PR_Project? {
        return parse_PR_Project(it, ctx)
    }
}
