/*
 * Parses the reply of a createCustomField call into a single CustomFieldData, passing the JSON and
 * the call's CallContext straight to parse_CustomFieldData.
 */
package circlet.client.api.impl

import circlet.client.api.fields.CustomFieldData
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/** Parses the JSON result of [CustomFieldsApiProxy.createCustomField]. */
internal class CustomFieldsApiProxyCreateCustomFieldResultClosure1x1 : suspend (JsonElement, CallContext) -> CustomFieldData {
    override suspend fun invoke(json: JsonElement, context: CallContext): CustomFieldData =
        parse_CustomFieldData(json, context)
}
