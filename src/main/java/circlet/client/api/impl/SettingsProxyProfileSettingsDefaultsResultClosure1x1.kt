/*
 * Adapts parse_List_ProfileSettingDefault to the suspend parser type that
 * SettingsProxy.profileSettingsDefaults passes to makeCallNotNull.
 */
package circlet.client.api.impl

import circlet.client.api.ProfileSettingDefault
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/** Parses the response of the profile settings defaults call. */
internal class SettingsProxyProfileSettingsDefaultsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<ProfileSettingDefault> {
    /**
     * Passes the reply and context straight through, with no checks of its own.
     */
    override suspend fun invoke(json : JsonElement, context: CallContext): List<ProfileSettingDefault> {
        return parse_List_ProfileSettingDefault(json, context)
    }
}
