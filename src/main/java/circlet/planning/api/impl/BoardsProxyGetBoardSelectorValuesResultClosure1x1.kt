/*
 * Parses a JSON call result into a batch of issue board selector values; the instance itself is
 * the suspending function that callers invoke.
 */
package circlet.planning.api.impl

import circlet.planning.IssueBoardSelectorValue
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class BoardsProxyGetBoardSelectorValuesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<IssueBoardSelectorValue> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Batch<IssueBoardSelectorValue> {
        return parse_Batch_IssueBoardSelectorValue(json, context)
    }
}
