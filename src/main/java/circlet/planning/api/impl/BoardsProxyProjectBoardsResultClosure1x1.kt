/*
 * Turns a JSON element into a batch of board record references, packaged as a suspending function
 * object that also takes the call context.
 */
package circlet.planning.api.impl

import circlet.planning.BoardRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class BoardsProxyProjectBoardsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<BoardRecord>> {
    /**
     * Hands both arguments straight to parse_Batch_Ref_BoardRecord and returns its batch without
     * any further processing.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<BoardRecord>> =
        parse_Batch_Ref_BoardRecord(json, context)
}
