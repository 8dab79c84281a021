package circlet.rd.api.impl

import circlet.client.api.M2ChannelRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Parses a M2ChannelRecord that came inline in place of a ref.
 */
internal object ParserFunctionsParseRefM2ChannelRecordClosure2 : suspend (JsonElement, CallContext) -> M2ChannelRecord? {
    /**
     * Declared to return a nullable record, though parse_M2ChannelRecord always returns a record
     * or throws.
     */
    override suspend fun invoke(element: JsonElement, context: CallContext): M2ChannelRecord? = element.parse_M2ChannelRecord(context)
}
