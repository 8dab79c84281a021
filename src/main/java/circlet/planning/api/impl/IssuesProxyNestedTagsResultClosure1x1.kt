/*
 * Parses a JSON element into PlanningTagNestedWithUsages, as a suspend function that receives the
 * JSON and a call context.
 */
package circlet.planning.api.impl

import circlet.planning.PlanningTagNestedWithUsages
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class IssuesProxyNestedTagsResultClosure1x1 : suspend (JsonElement, CallContext) -> PlanningTagNestedWithUsages {
    override suspend fun invoke(json: JsonElement, context: CallContext): PlanningTagNestedWithUsages {
        // The caller's context is passed straight to the parser.
        return parse_PlanningTagNestedWithUsages(json, context)
    }
}
