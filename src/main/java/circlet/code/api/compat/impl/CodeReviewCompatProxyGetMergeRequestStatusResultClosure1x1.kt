/*
 * Parses a JSON result into a MergeRequestFiles value by passing the element and the caller's
 * context directly to its parser; the closure keeps no state.
 */
package circlet.code.api.compat.impl

import circlet.code.api.MergeRequestFiles
import circlet.code.api.impl.parse_MergeRequestFiles
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewCompatProxyGetMergeRequestStatusResultClosure1x1 :
    suspend (JsonElement, CallContext) -> MergeRequestFiles {
    override suspend fun invoke(json: JsonElement, context: CallContext): MergeRequestFiles {
        return parse_MergeRequestFiles(json, context)
    }
}
