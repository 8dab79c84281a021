/*
 * A singleton suspending function object that parses JSON with the same parse_ChannelItemRecord
 * call as the non-null variant, but declares a nullable ChannelItemRecord result.
 */
package circlet.ai.api.impl

import circlet.client.api.ChannelItemRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefNullableChannelItemRecordClosure2 : suspend (JsonElement, CallContext) -> ChannelItemRecord? {
    override suspend fun invoke(json: JsonElement, context: CallContext): ChannelItemRecord? {
        return json.parse_ChannelItemRecord(context)
    }

}
