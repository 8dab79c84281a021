/*
 * Parses a JSON element into a sync batch of team references, passing the JSON and call context on
 * to the parser.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Team
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.SyncBatch
import runtime.json.JsonElement

internal class TeamsProxyGetSyncBatchResultClosure1x1 : suspend (JsonElement, CallContext) -> SyncBatch<Ref<TD_Team>> {
    override suspend fun invoke(json : JsonElement, context: CallContext) : SyncBatch<Ref<TD_Team>> {
        // This uses the sync-batch parser, not the plain batch parser that the query closure uses.
        return parse_SyncBatch_Ref_TD_Team(json, context)
    }
}
