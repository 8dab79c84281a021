/*
 * Fills a metrics event recording whether subscription to all threads is on by default for a
 * section's group, taken from the captured defaults.
 */
package circlet.settings

import circlet.client.api.ChatGroupNotificationDefaults
import circlet.client.api.metrics.ChatsEvents
import circlet.platform.metrics.product.MetricsEventBuilder

internal class ChatNotificationDefaultsVMUpdateNotificationDefaultsClosure1x1(
    private val section: ChatNotificationDefaultsVM.NotificationDefaultsSection,
    private val defaults: ChatGroupNotificationDefaults,
) : (ChatsEvents.DefaultSubscriptionToAllThreadsEnabled, MetricsEventBuilder<ChatsEvents.DefaultSubscriptionToAllThreadsEnabled>) -> Unit {
    override fun invoke(
        event: ChatsEvents.DefaultSubscriptionToAllThreadsEnabled,
        builder: MetricsEventBuilder<ChatsEvents.DefaultSubscriptionToAllThreadsEnabled>,
    ) {
        builder.set(event.notificationGroup, section.group.groupId)
        // The !! throws if subscribeToAllThreads is null, so this closure may only be built from
        // defaults that carry that field.
        builder.set(event.enabled, defaults.subscribeToAllThreads!!)
    }
}
