/*
 * Parses a JSON call result into a batch of board sprint filter values, delegating with the
 * unchanged call context to a shared parse function.
 */
package circlet.planning.api.impl

import circlet.planning.BoardSprintsFilterValue
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class BoardsProxyGetBoardsAndSprintsInProjectResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<BoardSprintsFilterValue> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Batch<BoardSprintsFilterValue> {
        return parse_Batch_BoardSprintsFilterValue(json, context)
    }
}
