/*
 * Binds parse_ChannelItemRecord to a suspend function value that turns a JsonElement, read within
 * a CallContext, into a ChannelItemRecord.
 */
package circlet.code.api.compat.impl

import circlet.client.api.ChannelItemRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import circlet.client.api.impl.parse_ChannelItemRecord

internal val ParserFunctionsParseRefChannelItemRecordClosure2: suspend (j: JsonElement, ctx: CallContext) -> ChannelItemRecord = ::parse_ChannelItemRecord
