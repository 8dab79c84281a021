package circlet.client.api.impl

import circlet.client.api.HintSetting
import circlet.platform.api.CallContext
import runtime.json.JsonElement

// Parses the JSON result of the hint settings request.
internal class HintsProxyHintSettingsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<HintSetting> {
    /**
     * Delegates to the shared list parser, so element decoding stays identical to other
     * HintSetting lists; the context is passed through unchanged.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<HintSetting> {
        return parse_List_HintSetting(json, context)
    }
}
