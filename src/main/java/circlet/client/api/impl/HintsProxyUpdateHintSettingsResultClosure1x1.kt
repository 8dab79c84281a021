package circlet.client.api.impl

import circlet.client.api.HintSetting
import circlet.platform.api.CallContext
import runtime.json.JsonElement

// Parses the JSON result of the hint settings update request.
internal class HintsProxyUpdateHintSettingsResultClosure1x1 : suspend (JsonElement, CallContext) -> HintSetting {
    /**
     * Expects a single HintSetting object rather than a list, unlike the settings read request's
     * result.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): HintSetting {
        return parse_HintSetting(json, context)
    }
}
