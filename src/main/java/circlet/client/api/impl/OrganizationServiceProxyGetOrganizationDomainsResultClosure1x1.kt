/*
 * Parses the getOrganizationDomains reply with parse_List_OrgDomainDTO; unlike the single-value
 * closures, its declared result type is non-null.
 */
package circlet.client.api.impl

import circlet.client.api.OrgDomainDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

@Suppress("UNCHECKED_CAST")
internal class OrganizationServiceProxyGetOrganizationDomainsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<OrgDomainDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<OrgDomainDTO> {
        return parse_List_OrgDomainDTO(json, context)
    }
}
