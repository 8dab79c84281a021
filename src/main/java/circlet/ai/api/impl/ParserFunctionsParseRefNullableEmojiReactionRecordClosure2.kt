/*
 * A singleton suspending function object that calls parse_EmojiReactionRecord with the supplied
 * call context and returns the result typed as a nullable EmojiReactionRecord.
 */
package circlet.ai.api.impl

import circlet.client.api.EmojiReactionRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefNullableEmojiReactionRecordClosure2 : suspend (JsonElement, CallContext) -> EmojiReactionRecord? {
    override suspend fun invoke(json: JsonElement, context: CallContext): EmojiReactionRecord? {
        return json.parse_EmojiReactionRecord(context)
    }

}
