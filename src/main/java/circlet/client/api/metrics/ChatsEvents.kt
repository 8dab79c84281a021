/*
 * Declares the "chats" counter metrics group and its four events about notification settings. Each
 * event is a nested object tied to ChatsEvents, and its properties define its columns. Three
 * events pair a notification group with a boolean, while the reset event records where the reset
 * was made and the channel's type prefix. Every notification group column uses the same named
 * value pattern.
 */
package circlet.client.api.metrics

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup
import circlet.platform.metrics.product.NamedValuePattern

/**
 * Chat notification settings that a user changes.
 */
object ChatsEvents : MetricsEventGroup(
    "chats",
    "Events related to chats and their notification settings",
    MetricsEventGroup.Type.COUNTER,
    1
) {
    object DefaultNotificationsEnabled : MetricsEvent(ChatsEvents, "default-notifications-enabled", "Default notifications of a group switched on or off") {
        val notificationGroup = string("notificationGroup", "Notification group", NamedValuePattern("notification-group"))
        val enabled = boolean("enabled", "Enabled")
    }

    object DefaultNotificationsMuted : MetricsEvent(ChatsEvents, "default-notifications-muted", "Default notifications of a group muted or unmuted") {
        val notificationGroup = string("notificationGroup", "Notification group", NamedValuePattern("notification-group"))
        val muted = boolean("muted", "Muted")
    }

    object DefaultSubscriptionToAllThreadsEnabled : MetricsEvent(ChatsEvents, "default-subscription-to-all-threads-enabled", "Default subscription to all threads of a group switched on or off") {
        val notificationGroup = string("notificationGroup", "Notification group", NamedValuePattern("notification-group"))
        val enabled = boolean("enabled", "Enabled")
    }

    object NotificationSettingsReset : MetricsEvent(ChatsEvents, "notification-settings-reset", "Notification settings of a channel reset to the defaults") {
        val notificationGroup = string("notificationGroup", "Notification group", NamedValuePattern("notification-group"))
        /**
         * The allowed values are the value strings of every NotificationSettingsResetOrigin entry,
         * so today only "group-notifications" is accepted, and a new entry widens this column with
         * no change here.
         */
        val from = string("from", "Where the reset was made", enumeration(*NotificationSettingsResetOrigin.entries.map { it.value }.toTypedArray()))
        val channelTypePrefix = string("channelTypePrefix", "Channel type", NamedValuePattern("channel-type-prefix"))
    }

    /**
     * The column stores the value string, not the constant's name.
     */
    enum class NotificationSettingsResetOrigin(val value: String) {
        GROUP_NOTIFICATIONS("group-notifications")
    }
}
