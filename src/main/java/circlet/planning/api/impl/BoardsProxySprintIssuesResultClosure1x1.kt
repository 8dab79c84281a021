/*
 * Turns a JSON element into a batch of issue references, packaged as a suspending function object
 * that also takes the call context.
 */
package circlet.planning.api.impl

import circlet.planning.Issue
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class BoardsProxySprintIssuesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<Issue>> {
    /**
     * Passes the JSON and context unchanged to parse_Batch_Ref_Issue.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<Issue>> =
        parse_Batch_Ref_Issue(json, context)
}
