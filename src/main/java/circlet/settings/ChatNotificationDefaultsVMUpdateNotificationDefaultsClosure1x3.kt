/*
 * Fills a default-notifications-enabled metrics event from a section group's default level, along
 * with the group id.
 */
package circlet.settings

import circlet.client.api.ChatGroupNotificationDefaults
import circlet.client.api.ChatNotificationLevel
import circlet.client.api.metrics.ChatsEvents
import circlet.platform.metrics.product.MetricsEventBuilder

internal class ChatNotificationDefaultsVMUpdateNotificationDefaultsClosure1x3(
    private val section: ChatNotificationDefaultsVM.NotificationDefaultsSection,
    private val defaults: ChatGroupNotificationDefaults,
) : (ChatsEvents.DefaultNotificationsEnabled, MetricsEventBuilder<ChatsEvents.DefaultNotificationsEnabled>) -> Unit {
    override fun invoke(
        event: ChatsEvents.DefaultNotificationsEnabled, builder: MetricsEventBuilder<ChatsEvents.DefaultNotificationsEnabled>,
    ) {
        builder.set(event.notificationGroup, section.group.groupId)
        // enabled is true only for AllMessages. Mute or any other level records false, so a
        // non-mute level other than AllMessages also counts as disabled.
        builder.set(event.enabled, defaults.level == ChatNotificationLevel.AllMessages)
    }
}
