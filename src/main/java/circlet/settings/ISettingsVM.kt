package circlet.settings

import circlet.client.api.NotificationFilter
import runtime.reactive.ActionState
import runtime.reactive.Property

/**
 * Parameters of alterSetting left null mean that setting is not changed.
 */
interface ISettingsVM {
    val ready: Property<Boolean>
    val preferences: Property<SettingsVM.ChannelPreferencesOrDefaults>
    /**
     * Gives the concrete SettingsVM behind this interface.
     */
    val materialized: SettingsVM
    /**
     * Null when the settings are not tied to a channel.
     */
    val channelId: String?
    val saved: Property<ActionState>
    // todo2 why we have this method here and not assume that it's in materialized
    fun alterSetting(
        subscribed: Boolean? = null,
        filter: NotificationFilter? = null,
        email: Boolean? = null,
        push: Boolean?= null,
        threadSubscribed: Boolean? = null
    )
}
