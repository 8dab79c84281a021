/*
 * Decodes a JSON result into a batch of issue import history items by forwarding the element and
 * call context to a shared parser.
 */
package circlet.planning.api.impl

import circlet.planning.IssuesImportHistoryItem
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class IssuesProxyGetImportHistoryResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<IssuesImportHistoryItem> {
    /**
     * Items are plain values, not references, per the declared batch type.
     */
    override suspend fun invoke(json: JsonElement, context : CallContext) : Batch<IssuesImportHistoryItem> = parse_Batch_IssuesImportHistoryItem(
            json,
            context
    )
}
