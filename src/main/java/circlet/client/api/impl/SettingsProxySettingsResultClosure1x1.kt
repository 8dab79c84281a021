/*
 * Turns a reply into a SettingsValue through parse_SettingsValue, in the suspend function form
 * that result parsers take.
 */
package circlet.client.api.impl

import circlet.client.api.SettingsValue
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/** Parses the response of the settings call. */
internal class SettingsProxySettingsResultClosure1x1 : suspend (JsonElement, CallContext) -> SettingsValue {
    /**
     * Performs no work beyond the delegation.
     */
    override suspend fun invoke(json : JsonElement, context: CallContext): SettingsValue {
        return parse_SettingsValue(json, context)
    }
}
