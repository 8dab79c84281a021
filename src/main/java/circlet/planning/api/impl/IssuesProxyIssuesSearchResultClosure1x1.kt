/*
 * Parses the JSON result of the issues search call into a batch of issue references.
 */
package circlet.planning.api.impl

import circlet.planning.Issue
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

/**
 * Parses json of type [runtime.batch.Batch]`<`[circlet.platform.api.Ref]`<`[circlet.planning.Issue]`>>`
 */
internal class IssuesProxyIssuesSearchResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<Issue>> {
    /**
     * Shares the batch parser with the by-projects, FTS and plain issues results, so all four read
     * the same JSON shape.
     */
    override suspend fun invoke(json : JsonElement, context: CallContext) : Batch<Ref<Issue>> = parse_Batch_Ref_Issue(
        json,
        context
    )
}
