/*
 * Wraps parse_List_RepositorySafeMergesIssue as a suspend function object; invoking it with a
 * JsonElement and CallContext returns a list of RepositorySafeMergesIssue values.
 */
package circlet.code.api.impl

import circlet.code.api.RepositorySafeMergesIssue
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxySafeMergesIssuesResultClosure1x1 : suspend (JsonElement, CallContext) -> List<RepositorySafeMergesIssue> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<RepositorySafeMergesIssue> = parse_List_RepositorySafeMergesIssue(json, context)
}
