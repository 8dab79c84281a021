/*
 * Parses the reply of createEnumValue into a single CFEnumValue, passing the JSON and the call's
 * CallContext straight to parse_CFEnumValue.
 */
package circlet.client.api.impl

import circlet.client.api.fields.CFEnumValue
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/** Parses the JSON result of [CustomFieldsEnumApiProxy.createEnumValue]. */
internal class CustomFieldsEnumApiProxyCreateEnumValueResultClosure1x1 : suspend (JsonElement, CallContext) -> CFEnumValue {
    override suspend fun invoke(json: JsonElement, context: CallContext): CFEnumValue =
        parse_CFEnumValue(json, context)
}
