/*
 * Parses a JSON element into a batch of team references by passing it and the call context to the
 * batch parser.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Team
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class TeamsProxyQueryResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<TD_Team>> {
    override suspend fun invoke(json : JsonElement, context: CallContext) : Batch<Ref<TD_Team>> {
        // This returns a plain batch, unlike the sync batch that the sync-batch closure returns.
        return parse_Batch_Ref_TD_Team(json, context)
    }
}
