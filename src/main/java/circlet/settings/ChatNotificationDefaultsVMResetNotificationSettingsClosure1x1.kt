/*
 * Fills a metrics event for a notification settings reset. It records the section's group id, a
 * fixed origin and the contact's channel type.
 */
package circlet.settings

import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.metrics.ChatsEvents
import circlet.platform.metrics.product.MetricsEventBuilder

internal class ChatNotificationDefaultsVMResetNotificationSettingsClosure1x1(
    private val section: ChatNotificationDefaultsVM.NotificationDefaultsSection,
    private val contact: ChatContactRecord,
) : (ChatsEvents.NotificationSettingsReset, MetricsEventBuilder<ChatsEvents.NotificationSettingsReset>) -> Unit {
    override fun invoke(
        event: ChatsEvents.NotificationSettingsReset,
        builder: MetricsEventBuilder<ChatsEvents.NotificationSettingsReset>,
    ) {
        builder.set(event.notificationGroup, section.group.groupId)
        // The origin is always GROUP_NOTIFICATIONS.value, whatever section or contact was
        // captured.
        builder.set(event.from, ChatsEvents.NotificationSettingsResetOrigin.GROUP_NOTIFICATIONS.value)
        // channelType comes from the contact record, so resets in different channel kinds stay
        // distinguishable.
        builder.set(event.channelTypePrefix, contact.channelType)
    }
}
