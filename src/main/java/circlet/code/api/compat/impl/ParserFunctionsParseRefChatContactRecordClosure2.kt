/*
 * Binds parse_ChatContactRecord to a suspend function value, so the parser can be passed around
 * and called with JSON and a CallContext.
 */
package circlet.code.api.compat.impl

import circlet.client.api.chat.ChatContactRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import circlet.client.api.impl.parse_ChatContactRecord

internal val ParserFunctionsParseRefChatContactRecordClosure2: suspend (j: JsonElement, ctx: CallContext) -> ChatContactRecord = ::parse_ChatContactRecord
