/*
 * Adapts parse_List_DTO_ServiceRights into a suspending function object whose result is a
 * List<DTO_ServiceRights>, built from a JSON element and a call context.
 */
package circlet.client.api.impl

import circlet.client.api.DTO_ServiceRights
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class PermissionLegacyProxyGetServicesProjectRightsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<DTO_ServiceRights> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): List<DTO_ServiceRights> = parse_List_DTO_ServiceRights(json, context)
}
