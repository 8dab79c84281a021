/*
 * A singleton suspending function object that yields a nullable M2ChannelRecord; it passes the
 * JSON element to parse_M2ChannelRecord as an ordinary argument rather than as a receiver.
 */
package circlet.ai.api.impl

import circlet.client.api.M2ChannelRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefNullableM2ChannelRecordClosure2 : suspend (JsonElement, CallContext) -> M2ChannelRecord? {
    override suspend fun invoke(json: JsonElement, context: CallContext): M2ChannelRecord? {
        return parse_M2ChannelRecord(json, context)
    }

}
