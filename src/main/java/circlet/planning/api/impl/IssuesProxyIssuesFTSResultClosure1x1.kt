/*
 * Parses the JSON result of the issues FTS call into a batch of issue references.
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
internal class IssuesProxyIssuesFTSResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<Issue>> {
    /**
     * The class holds no fields, so one instance can be reused across calls.
     */
    override suspend fun invoke(json : JsonElement, context: CallContext) : Batch<Ref<Issue>> = parse_Batch_Ref_Issue(
        json,
        context
    )
}
