/*
 * Formats one settings entry as a quoted key followed by its value.
 */
package circlet.settings

import circlet.client.api.Setting
import circlet.client.api.SettingGeneric

internal object ProfileSettingsVMImplUpdateSettingDefaultsClosure3x2 : (Map.Entry<String, Setting>) -> CharSequence {

    override fun invoke(entry: Map.Entry<String, Setting>): CharSequence {
        val key = entry.key
        // A SettingGeneric is shown by its inner value, e.g. key theme gives "theme": dark, with
        // the value left unquoted.
        val value = (entry.value as? SettingGeneric<*>)?.value ?: entry.value
        return "\"$key\": $value"
    }
}
