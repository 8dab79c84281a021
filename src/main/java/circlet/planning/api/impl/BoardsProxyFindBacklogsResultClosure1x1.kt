/*
 * A suspend function object that turns a JSON element into a Batch of BoardBacklog references,
 * usable wherever that function type is expected.
 */
package circlet.planning.api.impl

import circlet.planning.BoardBacklog
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

// Parses the JSON response of findBacklogs.
internal class BoardsProxyFindBacklogsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<BoardBacklog>> {
    /**
     * Forwards both arguments to parse_Batch_Ref_BoardBacklog.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<BoardBacklog>> =
        parse_Batch_Ref_BoardBacklog(json, context)
}
