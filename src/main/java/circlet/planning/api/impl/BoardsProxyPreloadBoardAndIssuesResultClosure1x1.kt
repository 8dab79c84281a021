/*
 * Parses a JSON call result into an initial issue board state by handing the JSON and the call
 * context to a shared parser.
 */
package circlet.planning.api.impl

import circlet.planning.InitialIssueBoardState
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class BoardsProxyPreloadBoardAndIssuesResultClosure1x1 : suspend (JsonElement, CallContext) -> InitialIssueBoardState {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): InitialIssueBoardState {
        return parse_InitialIssueBoardState(json, context)
    }
}
