package circlet.planning.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.intValue

/**
 * Reads the reply as a bare JSON value holding the comment count as an int.
 */
internal class IssuesProxyGetIssueCommentsCountResultClosure1x1 : suspend (JsonElement, CallContext) -> Int {
    // The call context is not needed to read a plain number.
    override suspend fun invoke(json: JsonElement, context : CallContext) : Int = json.asValue().intValue()
}
