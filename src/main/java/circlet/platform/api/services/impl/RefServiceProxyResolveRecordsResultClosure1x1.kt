/*
 * Supplies a suspending parser that turns a JSON element, together with its call context, into a
 * list of ResolveRefsResponse through parse_List_ResolveRefsResponse.
 */
package circlet.platform.api.services.impl

import circlet.platform.api.CallContext
import circlet.platform.api.services.ResolveRefsResponse
import runtime.json.JsonElement

internal class RefServiceProxyResolveRecordsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<ResolveRefsResponse> {
    override suspend fun invoke(json: JsonElement, __context: CallContext): List<ResolveRefsResponse> = parse_List_ResolveRefsResponse(json, __context)
}
