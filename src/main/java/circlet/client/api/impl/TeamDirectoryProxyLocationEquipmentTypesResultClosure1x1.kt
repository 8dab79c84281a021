/*
 * Builds an Array, not a List, of TD_LocationEquipmentType from a JSON element by delegating to
 * parse_Array_TD_LocationEquipmentType.
 */
package circlet.client.api.impl

import circlet.client.api.TD_LocationEquipmentType
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class TeamDirectoryProxyLocationEquipmentTypesResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<TD_LocationEquipmentType> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Array<TD_LocationEquipmentType> =
        parse_Array_TD_LocationEquipmentType(json, context)
}
