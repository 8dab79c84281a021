/*
 * Parses the reply of getCustomFields into a list of CustomFieldData through
 * parse_List_CustomFieldData, passing the JSON and the call's CallContext straight through.
 */
package circlet.client.api.impl

import circlet.client.api.fields.CustomFieldData
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/** Parses the JSON result of [CustomFieldsApiProxy.getCustomFields]. */
internal class CustomFieldsApiProxyGetCustomFieldsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<CustomFieldData> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<CustomFieldData> =
        parse_List_CustomFieldData(json, context)
}
