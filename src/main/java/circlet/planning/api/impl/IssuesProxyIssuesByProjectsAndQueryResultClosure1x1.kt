/*
 * Parses the JSON result of the issues-by-projects-and-query call into a batch of issue references
 * through the shared batch parser.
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
internal class IssuesProxyIssuesByProjectsAndQueryResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<Issue>> {
    /**
     * This is the same parser as the other issue batch results, so a change to it affects all of
     * them.
     */
    override suspend fun invoke(json : JsonElement, context: CallContext) : Batch<Ref<Issue>> = parse_Batch_Ref_Issue(
        json,
        context
    )
}
