/*
 * Turns a JSON call result into an IssueUserTokenResult by handing the element and its call
 * context to parse_IssueUserTokenResult.
 */
package circlet.client.api.impl

import circlet.client.api.apps.IssueUserTokenResult
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ApplicationAuthCodeFlowProxyTryIssueUserTokenResultClosure1x1 : suspend (JsonElement, CallContext) -> IssueUserTokenResult {
    override suspend fun invoke(json: JsonElement, context: CallContext): IssueUserTokenResult {
        return parse_IssueUserTokenResult(json,context)
    }

}
