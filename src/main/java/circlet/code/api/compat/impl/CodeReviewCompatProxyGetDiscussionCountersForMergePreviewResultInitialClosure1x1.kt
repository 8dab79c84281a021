/*
 * Parses the first JSON reply of the merge-preview counter call into a list of FileWithCount,
 * reusing the context the caller supplies instead of building one.
 */
package circlet.code.api.compat.impl

import circlet.code.api.FileWithCount
import circlet.code.api.impl.parse_List_FileWithCount
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewCompatProxyGetDiscussionCountersForMergePreviewResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> List<FileWithCount> {
    override suspend fun invoke(from: JsonElement, context: CallContext): List<FileWithCount> {
        return parse_List_FileWithCount(from, context)
    }
}
