/*
 * Turns the JSON reply of checkDomain into a CDomainStatus by passing the element and the call
 * context to parse_CDomainStatus.
 */
package circlet.client.api.impl

import circlet.client.api.CDomainStatus
import circlet.platform.api.CallContext
import runtime.json.JsonElement

@Suppress("UNCHECKED_CAST")
internal class OrganizationServiceProxyCheckDomainResultClosure1x1 : suspend (JsonElement, CallContext) -> CDomainStatus? {
    override suspend fun invoke(json: JsonElement, context: CallContext): CDomainStatus? {
        return parse_CDomainStatus(json, context)
    }
}
