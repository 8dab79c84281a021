/*
 * Binds parse_M2ChannelRecord to a suspend function value that parses JSON into an
 * M2ChannelRecord.
 */
package circlet.code.api.compat.impl

import circlet.client.api.M2ChannelRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import circlet.client.api.impl.parse_M2ChannelRecord

/**
 * The result type is nullable, so callers must check for null.
 */
internal val ParserFunctionsParseRefNullableM2ChannelRecordClosure2: suspend (j: JsonElement, ctx: CallContext) -> M2ChannelRecord? = ::parse_M2ChannelRecord
