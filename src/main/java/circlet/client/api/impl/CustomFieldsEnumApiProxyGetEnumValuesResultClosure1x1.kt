/*
 * Parses the reply of getEnumValues into a Batch of CFEnumValue rather than a plain list, handing
 * the whole element and the call's CallContext to parse_Batch_CFEnumValue.
 */
package circlet.client.api.impl

import circlet.client.api.fields.CFEnumValue
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

/** Parses the JSON result of [CustomFieldsEnumApiProxy.getEnumValues]. */
internal class CustomFieldsEnumApiProxyGetEnumValuesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<CFEnumValue> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<CFEnumValue> =
        parse_Batch_CFEnumValue(json, context)
}
