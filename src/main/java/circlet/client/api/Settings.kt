package circlet.client.api

import circlet.platform.api.Api
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * The settings of the current member and their defaults.
 */
interface Settings : Api {
    /**
     * The settings of the organization.
     */
    suspend fun getOrgSettings(): OrgSettings

    /**
     * Takes [project] off the navigation bar of [profile].
     */
    suspend fun removeNavBarProject(profile: ProfileIdentifier, project: ProjectIdentifier)

    /**
     * Stores the order and the on/off state of the items of the toolbar [type].
     */
    suspend fun setToggledOrder(type: String, states: List<ToggleState>)

    /**
     * The notification settings of the current member that hold for every channel.
     */
    suspend fun notificationSettings(): GlobalNotificationSettings

    /**
     * The server's default of each profile setting, by the setting's selector.
     */
    suspend fun profileSettingsDefaults(): List<ProfileSettingDefault>

    /**
     * Stores [value] as the current member's profile setting [setting] (its selector).
     */
    suspend fun updateProfileSetting(setting: String, value: Setting)

    /**
     * The flags of the "settings" group, numbered 1 to 4. All are tied to the same on-premise
     * version.
     */
    object Flags : ApiFlags("settings") {
        object ProfileSettings : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object PushNotificationsStatus : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object GrazieIntegrationSettings : ApiFlag(3, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object SpaceCodeFlag : ApiFlag(4, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}
