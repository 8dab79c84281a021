/*
 * Pairs a web notification event with its lifetime and a caller-supplied callback that marks it
 * read.
 */
package circlet.notification

import circlet.client.api.WebNotificationEvent
import libraries.coroutines.extra.Lifetime

class WebNotificationEventVm(
    val lifetime: Lifetime,
    val model: WebNotificationEvent,
    private val onRead: () -> Unit
) {
    fun markAsRead() = onRead()
}
