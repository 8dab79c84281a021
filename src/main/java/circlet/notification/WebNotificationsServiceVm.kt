/*
 * Declares a service exposing a source of new notification event view-models and a lifetime-scoped
 * predicate filter over them.
 */
package circlet.notification

import libraries.coroutines.extra.Lifetime
import runtime.reactive.Source

interface WebNotificationsServiceVm {
    val newEvent: Source<WebNotificationEventVm>
    fun filterEvents(
        lifetime: Lifetime,
        isApplicable: (WebNotificationEventVm) -> Boolean
    )
}
