/*
 * A singleton suspending function object that turns a JSON element into a ChannelItemRecord by
 * calling parse_ChannelItemRecord with the given call context.
 */
package circlet.ai.api.impl

import circlet.client.api.ChannelItemRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefChannelItemRecordClosure2 : suspend (JsonElement, CallContext) -> ChannelItemRecord {
    override suspend fun invoke(json: JsonElement, context: CallContext): ChannelItemRecord {
        return json.parse_ChannelItemRecord(context)
    }

}
