/*
 * Parses the getOrganization reply into a Ref<OrganizationRecord> through
 * parse_Ref_OrganizationRecord, which receives the call context with the JSON element.
 */
package circlet.client.api.impl

import circlet.client.api.OrganizationRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

@Suppress("UNCHECKED_CAST")
internal class OrganizationServiceProxyGetOrganizationResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<OrganizationRecord>? {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<OrganizationRecord>? {
        return parse_Ref_OrganizationRecord(json, context)
    }
}
