/*
 * Handles a channel id by launching the view model's arena update handling on the ui dispatcher,
 * within the view model's lifetime.
 */
package circlet.settings

import libraries.coroutines.extra.launch
import runtime.ui

internal class SettingsVMClosure3x2(private val vm: SettingsVM) : (String) -> Unit {
    override fun invoke(channelId: String) {
        vm.lifetime.launch(ui) { vm.handleArenaUpdates(channelId) }
    }
}
