/*
 * Turns a JSON element into a plain array of board record references rather than a Batch, using
 * the call context while parsing.
 */
package circlet.planning.api.impl

import circlet.planning.BoardRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class BoardsProxyStarredBoardsResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<Ref<BoardRecord>> {
    /**
     * Passes both arguments unchanged to parse_Array_Ref_BoardRecord.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Array<Ref<BoardRecord>> =
        parse_Array_Ref_BoardRecord(json, context)
}
