package circlet.settings

import circlet.client.api.SettingField
import circlet.platform.client.KCircletClient
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.reactive.Property

/**
 * The signed-in member's profile settings (see [circlet.client.api.SettingsDescriptor]).
 */
interface ProfileSettingsVM {
    /**
     * The value of [setting]: the member's own, else the server's default, else the setting's own default.
     */
    fun <T> getProperty(setting: SettingField<T>): Property<T>

    /**
     * Makes [value] the member's [setting]: it shows at once and is sent to the server; when the server refuses it,
     * the setting shows the server's value again and the failure is thrown.
     */
    suspend fun <T> alterSetting(setting: SettingField<T>, value: T)
}

/**
 * The profile settings of [workspace]'s member, kept while [lifetime] lasts.
 */
fun ProfileSettingsVM(lifetime: Lifetime, client: KCircletClient, workspace: Workspace): ProfileSettingsVM =
    ProfileSettingsVMImpl(lifetime, client, workspace)
