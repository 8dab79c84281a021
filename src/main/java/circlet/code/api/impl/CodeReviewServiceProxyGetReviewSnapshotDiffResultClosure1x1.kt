/*
 * Suspend function object that parses a review snapshot diff into a DescriptionDiff, using the
 * parser imported from the client API package.
 */
package circlet.code.api.impl

import circlet.client.api.DescriptionDiff
import circlet.client.api.impl.parse_DescriptionDiff
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetReviewSnapshotDiffResultClosure1x1 :
    suspend (JsonElement, CallContext) -> DescriptionDiff {
    override suspend fun invoke(json: JsonElement, context: CallContext): DescriptionDiff =
        parse_DescriptionDiff(json, context)
}
