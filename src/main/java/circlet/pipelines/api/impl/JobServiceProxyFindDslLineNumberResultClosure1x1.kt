/*
 * Parses a JSON element into DslCoords by calling the parse_DslCoords extension on it with the
 * given call context.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.DslCoords
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobServiceProxyFindDslLineNumberResultClosure1x1 : suspend (JsonElement, CallContext) -> DslCoords {
    override suspend fun invoke(json : JsonElement, context : CallContext): DslCoords {
        return json.parse_DslCoords(context)
    }
}
