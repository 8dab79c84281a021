/*
 * A suspend function object that turns a JSON element into a Batch of Issue references.
 */
package circlet.planning.api.impl

import circlet.planning.Issue
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

// Parses the JSON response of boardIssues.
internal class BoardsProxyBoardIssuesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<Issue>> {
    /**
     * Adds no logic of its own; parse_Batch_Ref_Issue does the work with the given context.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<Issue>> =
        parse_Batch_Ref_Issue(json, context)
}
