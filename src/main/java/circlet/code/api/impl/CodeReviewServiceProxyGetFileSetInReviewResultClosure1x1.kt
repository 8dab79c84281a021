/*
 * Converts a JSON element and its call context into a single FileSetInReview value.
 */
package circlet.code.api.impl

import circlet.code.api.FileSetInReview
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetFileSetInReviewResultClosure1x1 : suspend (JsonElement, CallContext) -> FileSetInReview {
    /**
     * The return type is non-null, so a missing file set cannot be returned.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): FileSetInReview =
                            parse_FileSetInReview(json, context)
}
