/*
 * Converts a JSON element and its call context into a nullable reference to a code review record.
 */
package circlet.code.api.impl

import circlet.code.api.CodeReviewRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class CodeReviewServiceProxyFindReviewResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<CodeReviewRecord>? {
    /**
     * The nullable return type means callers must handle a missing reference.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<CodeReviewRecord>? =
                            parse_RefNullable_CodeReviewRecord(json, context)
}
