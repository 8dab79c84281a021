/*
 * Handles each change in the profile settings map: a non-null new value is stored in the view
 * model and sent for persistence, and other changes are ignored.
 */
package circlet.settings

import circlet.client.api.ProfileSetting
import runtime.reactive.ObservableMap

internal class ProfileSettingsVMImplInitializeArenaClosure1x1(private val vm: ProfileSettingsVMImpl) : (ObservableMap.Change<String, ProfileSetting>) -> Unit {

    override fun invoke(it: ObservableMap.Change<String, ProfileSetting>) {
        val newValue = it.newValue
        if (newValue != null) {
            vm.store(newValue)
            vm.storeInPersistence.trySend(newValue)
        }
    }
}
