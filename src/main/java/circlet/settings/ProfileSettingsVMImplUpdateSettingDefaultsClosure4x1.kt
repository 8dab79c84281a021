/*
 * Replaces the view model's defaults with the settings API's profile defaults, keyed by setting,
 * and ignores the Boolean argument.
 */
package circlet.settings

import circlet.client.api.impl.settings

internal class ProfileSettingsVMImplUpdateSettingDefaultsClosure4x1(private val vm: ProfileSettingsVMImpl) : suspend (Boolean) -> Unit {

    override suspend fun invoke(p1: Boolean) {
        val deferredDefaults = vm.defaults
        val api = settings(vm.client.api)
        deferredDefaults.value = api.profileSettingsDefaults()
            .associate { it.setting to it.default }
    }
}
