/*
 * Exposes parse_Array_DTO_Role as a suspending function object that turns a JSON element and a
 * call context into an Array<DTO_Role>.
 */
package circlet.client.api.impl

import circlet.client.api.DTO_Role
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class PermissionLegacyProxyGetGlobalCustomRolesResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<DTO_Role> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Array<DTO_Role> = parse_Array_DTO_Role(json, context)
}
