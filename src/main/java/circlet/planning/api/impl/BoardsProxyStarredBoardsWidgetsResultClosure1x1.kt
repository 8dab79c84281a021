/*
 * Turns a JSON element into a plain array of board widget record references rather than a Batch,
 * using the call context while parsing.
 */
package circlet.planning.api.impl

import circlet.planning.BoardWidgetRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class BoardsProxyStarredBoardsWidgetsResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<Ref<BoardWidgetRecord>> {
    /**
     * Passes both arguments unchanged to parse_Array_Ref_BoardWidgetRecord.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Array<Ref<BoardWidgetRecord>> =
        parse_Array_Ref_BoardWidgetRecord(json, context)
}
