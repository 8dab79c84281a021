/*
 * Parses one JSON element into a chat limit update with a caller-supplied context, unlike the
 * packet closure, which builds its own.
 */
package circlet.client.api.impl

import circlet.client.api.ChatLimitUpdate
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class M2ProxySearchHistoryLimitUpdatesResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> ChatLimitUpdate {
    override suspend fun invoke(json: JsonElement, context: CallContext): ChatLimitUpdate {
        return parse_ChatLimitUpdate(json, context)
    }
}
