/*
 * Parses a JSON element into a MergeRequestFilesWithAnchors, handing the caller's call context
 * straight to the parser and adding no other logic of its own.
 */
package circlet.code.api.impl

import circlet.code.api.MergeRequestFilesWithAnchors
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetMergeRequestFilesV2ResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> MergeRequestFilesWithAnchors {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): MergeRequestFilesWithAnchors {
        return json.parse_MergeRequestFilesWithAnchors(ctx)
    }
}
