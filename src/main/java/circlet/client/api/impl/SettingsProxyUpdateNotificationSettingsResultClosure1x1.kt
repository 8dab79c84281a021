package circlet.client.api.impl

import circlet.client.api.SettingsValue
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/** Parses the response of the notification settings update call. */
internal class SettingsProxyUpdateNotificationSettingsResultClosure1x1 : suspend (JsonElement, CallContext) -> SettingsValue {
    /**
     * Gives back a full settings value, parsed the same way as the settings call.
     */
    override suspend fun invoke(json : JsonElement, context: CallContext): SettingsValue {
        return parse_SettingsValue(json, context)
    }
}
