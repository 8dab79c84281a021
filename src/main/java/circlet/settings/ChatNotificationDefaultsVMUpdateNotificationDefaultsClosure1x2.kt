/*
 * Fills a metrics event recording whether a section group's default notification level is muted,
 * along with the group id.
 */
package circlet.settings

import circlet.client.api.ChatGroupNotificationDefaults
import circlet.client.api.ChatNotificationLevel
import circlet.client.api.metrics.ChatsEvents
import circlet.platform.metrics.product.MetricsEventBuilder

internal class ChatNotificationDefaultsVMUpdateNotificationDefaultsClosure1x2(
    private val section: ChatNotificationDefaultsVM.NotificationDefaultsSection,
    private val defaults: ChatGroupNotificationDefaults,
) : (ChatsEvents.DefaultNotificationsMuted, MetricsEventBuilder<ChatsEvents.DefaultNotificationsMuted>) -> Unit {
    override fun invoke(
        event: ChatsEvents.DefaultNotificationsMuted, builder: MetricsEventBuilder<ChatsEvents.DefaultNotificationsMuted>,
    ) {
        builder.set(event.notificationGroup, section.group.groupId)
        // muted is true only when the level is Mute. AllMessages or any other level records false.
        builder.set(event.muted, defaults.level == ChatNotificationLevel.Mute)
    }
}
