/*
 * Parses a JSON result into a DescriptionDiff for the issue snapshot diff call, using the caller's
 * context as it is.
 */
package circlet.planning.api.impl

import circlet.client.api.DescriptionDiff
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class IssuesProxyIssueSnapshotDiffResultClosure1x1 :
    suspend (JsonElement, CallContext) -> DescriptionDiff {
    override suspend fun invoke(json: JsonElement, context: CallContext): DescriptionDiff =
        parse_DescriptionDiff(json, context)
}
