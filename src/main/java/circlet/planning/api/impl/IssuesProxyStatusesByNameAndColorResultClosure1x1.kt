/*
 * Parses a JSON reply into a Batch of IssueStatusDefinition by delegating to
 * parse_Batch_IssueStatusDefinition with the caller's CallContext; nothing is filtered or checked
 * here.
 */
package circlet.planning.api.impl

import circlet.planning.IssueStatusDefinition
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class IssuesProxyStatusesByNameAndColorResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<IssueStatusDefinition> {
    override suspend fun invoke(json : JsonElement, context : CallContext) : Batch<IssueStatusDefinition> {
        return parse_Batch_IssueStatusDefinition(json, context)
    }
}
