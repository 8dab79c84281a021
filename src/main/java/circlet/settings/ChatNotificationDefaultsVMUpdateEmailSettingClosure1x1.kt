/*
 * Fills a default-notifications-enabled metrics event for a section's group, recording its group
 * id and the emailsEnabled flag.
 */
package circlet.settings

import circlet.client.api.metrics.ChatsEvents
import circlet.platform.metrics.product.MetricsEventBuilder

internal class ChatNotificationDefaultsVMUpdateEmailSettingClosure1x1(
    private val section: ChatNotificationDefaultsVM.NotificationDefaultsSection,
    private val emailsEnabled: Boolean,
) : (ChatsEvents.DefaultNotificationsEnabled, MetricsEventBuilder<ChatsEvents.DefaultNotificationsEnabled>) -> Unit {
    override fun invoke(
        event: ChatsEvents.DefaultNotificationsEnabled,
        builder: MetricsEventBuilder<ChatsEvents.DefaultNotificationsEnabled>,
    ) {
        builder.set(event.notificationGroup, section.group.groupId)
        // The flag is captured when the closure is constructed, not re-read when the event is
        // built.
        builder.set(event.enabled, emailsEnabled)
    }
}
