/*
 * A suspend function object that turns a JSON element into a Batch of BoardRecord references.
 */
package circlet.planning.api.impl

import circlet.planning.BoardRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

// Parses the JSON response of findBoards.
internal class BoardsProxyFindBoardsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<BoardRecord>> {
    /**
     * Delegates to parse_Batch_Ref_BoardRecord and passes the call context through untouched.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<BoardRecord>> =
        parse_Batch_Ref_BoardRecord(json, context)
}
