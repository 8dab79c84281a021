/*
 * Suspend result function for the scope approval status reply, passing the JSON and its call
 * context on to parse_ScopeApprovalStatus.
 */
package circlet.client.api.impl

import circlet.client.api.apps.ScopeApprovalStatus
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ApplicationRightsProxyScopeApprovalStatusResultClosure1x1 : suspend (JsonElement, CallContext) -> ScopeApprovalStatus {
    override suspend fun invoke(json: JsonElement, context: CallContext): ScopeApprovalStatus = parse_ScopeApprovalStatus(json, context)
}
