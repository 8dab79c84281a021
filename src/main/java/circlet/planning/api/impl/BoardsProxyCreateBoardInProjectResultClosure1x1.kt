/*
 * A suspend function object that turns a JSON element into one non-null BoardRecord reference.
 */
package circlet.planning.api.impl

import circlet.planning.BoardRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

// Parses the JSON response of createBoardInProject.
internal class BoardsProxyCreateBoardInProjectResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<BoardRecord> {
    /**
     * Delegates entirely to parse_Ref_BoardRecord, and the declared return type admits no null.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<BoardRecord> =
        parse_Ref_BoardRecord(json, context)
}
