/*
 * Parses a JSON call result into a non-null board record reference, forwarding the call context to
 * the shared parse function.
 */
package circlet.planning.api.impl

import circlet.planning.BoardRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class BoardsProxyGetBoardResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<BoardRecord> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Ref<BoardRecord> {
        return parse_Ref_BoardRecord(json, context)
    }
}
