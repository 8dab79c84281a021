package circlet.code.api.compat.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

internal class CodeReviewCompatProxyGetAutoUpdateTargetIssueStatusIdResultClosure1x1 :
    suspend (JsonElement, CallContext) -> String? {
    // The context is not needed: the status id is read directly from the JSON value.
    override suspend fun invoke(json: JsonElement, context: CallContext): String? =
        json.asValue()?.stringValue()
}
