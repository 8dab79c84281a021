/*
 * Resets contact notification settings for the view model's current channel. The boolean flag is
 * not used.
 */
package circlet.settings

import circlet.client.M2Ex
import circlet.client.api.impl.m2

internal class SettingsVMResetSettingsClosure1x1(private val vm: SettingsVM) : suspend (Boolean) -> Unit {
    override suspend fun invoke(flag: Boolean) {
        // A null channel id throws IllegalArgumentException before any request is sent.
        M2Ex(vm.client.api.m2()).resetContactNotificationSettings(
            listOf(vm._channelId.value ?: throw IllegalArgumentException("Required value was null."))
        )
    }
}
