package circlet.settings

import circlet.client.api.Setting
import circlet.client.api.SettingGeneric

internal object ProfileSettingsVMImplUpdateSettingDefaultsClosure3x2 : (Map.Entry<String, Setting>) -> CharSequence {

    override fun invoke(p1: Map.Entry<String, Setting>): CharSequence {
        val key = p1.key
        // Generic settings print their inner value; others print the setting itself, e.g. "theme":
        // dark.
        val value = (p1.value as? SettingGeneric<*>)?.value ?: p1.value
        return "\"$key\": $value"
    }
}
