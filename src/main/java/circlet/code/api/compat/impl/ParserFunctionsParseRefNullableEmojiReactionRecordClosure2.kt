/*
 * Binds parse_EmojiReactionRecord to a suspend function value that parses JSON into an
 * EmojiReactionRecord.
 */
package circlet.code.api.compat.impl

import circlet.client.api.EmojiReactionRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import circlet.client.api.impl.parse_EmojiReactionRecord

/**
 * The declared result is nullable, so every caller has to handle null.
 */
internal val ParserFunctionsParseRefNullableEmojiReactionRecordClosure2: suspend (j: JsonElement, ctx: CallContext) -> EmojiReactionRecord? = ::parse_EmojiReactionRecord
