/*
 * Parses a JSON element into a MoveIssueDraft, as a suspend function that receives the JSON and a
 * call context.
 */
package circlet.planning.api.impl

import circlet.planning.MoveIssueDraft
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class IssuesProxyMoveIssueDraftResultClosure1x1 : suspend (JsonElement, CallContext) -> MoveIssueDraft {
    override suspend fun invoke(json: JsonElement, context: CallContext): MoveIssueDraft {
        // The caller's context is passed on unchanged.
        return parse_MoveIssueDraft(json, context)
    }
}
