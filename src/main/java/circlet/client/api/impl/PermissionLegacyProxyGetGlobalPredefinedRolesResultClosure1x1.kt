/*
 * Adapts parse_Array_DTO_Role into a suspending function object; the JSON element and call context
 * go straight through, and its Array<DTO_Role> is returned unchanged.
 */
package circlet.client.api.impl

import circlet.client.api.DTO_Role
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class PermissionLegacyProxyGetGlobalPredefinedRolesResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<DTO_Role> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Array<DTO_Role> = parse_Array_DTO_Role(json, context)
}
