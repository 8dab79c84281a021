/*
 * Turns the reply of getSingleCustomField into one CustomFieldData using parse_CustomFieldData,
 * the same parser the createCustomField closure uses, so both results are read the same way.
 */
package circlet.client.api.impl

import circlet.client.api.fields.CustomFieldData
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/** Parses the JSON result of [CustomFieldsApiProxy.getSingleCustomField]. */
internal class CustomFieldsApiProxyGetSingleCustomFieldResultClosure1x1 : suspend (JsonElement, CallContext) -> CustomFieldData {
    override suspend fun invoke(json: JsonElement, context: CallContext): CustomFieldData =
        parse_CustomFieldData(json, context)
}
