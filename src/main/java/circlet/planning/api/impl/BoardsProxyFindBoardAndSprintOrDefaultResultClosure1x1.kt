/*
 * A suspend function object that turns a JSON element into a pair whose board and sprint
 * references may each be null on their own.
 */
package circlet.planning.api.impl

import circlet.planning.BoardRecord
import circlet.planning.SprintRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

// Parses the JSON response of findBoardAndSprintOrDefault.
internal class BoardsProxyFindBoardAndSprintOrDefaultResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Pair<Ref<BoardRecord>?, Ref<SprintRecord>?> {
    /**
     * The whole conversion, including whether each half is null, comes from
     * parse_Pair_RefNullable_BoardRecord_RefNullable_SprintRecord.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Pair<Ref<BoardRecord>?, Ref<SprintRecord>?> =
        parse_Pair_RefNullable_BoardRecord_RefNullable_SprintRecord(json, context)
}
