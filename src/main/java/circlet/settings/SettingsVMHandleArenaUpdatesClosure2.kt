/*
 * Stores the first received channel preferences in the view model's settings. An empty list leaves
 * the settings unchanged.
 */
package circlet.settings

import circlet.client.api.ChannelPreferences2

internal class SettingsVMHandleArenaUpdatesClosure2(private val vm: SettingsVM) : (List<ChannelPreferences2>) -> Unit {
    override fun invoke(it: List<ChannelPreferences2>) {
        it.firstOrNull()?.let {
            vm.settings.value = it
        }
    }
}
