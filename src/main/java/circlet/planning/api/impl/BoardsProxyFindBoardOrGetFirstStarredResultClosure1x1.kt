/*
 * A suspend function object that turns a JSON element into a BoardRecord reference, or null.
 */
package circlet.planning.api.impl

import circlet.planning.BoardRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

// Parses the JSON response of findBoardOrGetFirstStarred.
internal class BoardsProxyFindBoardOrGetFirstStarredResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<BoardRecord>? {
    /**
     * Returns whatever parse_RefNullable_BoardRecord yields, so callers must handle a null result.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<BoardRecord>? =
        parse_RefNullable_BoardRecord(json, context)
}
