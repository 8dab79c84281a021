/*
 * Exposes a property that may hold a WebNotificationsServiceVm, or null, as a
 * WebNotificationsServiceVm itself. Both members go through view, which hands their block each
 * value with a lifetime lt for it; a null value delivers no events and applies no filter.
 */
package circlet.notification

import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.nested
import runtime.reactive.Property
import runtime.reactive.Source
import runtime.reactive.view

class WebNotificationsServiceVmWrapperImpl(
    private val lifetime: Lifetime,
    private val originalProp: Property<WebNotificationsServiceVm?>
) : WebNotificationsServiceVm {

    override val newEvent: Source<WebNotificationEventVm> = object : Source<WebNotificationEventVm> {
        override fun forEach(lifetime: Lifetime, sink: (WebNotificationEventVm) -> Unit) {
            // Subscribing on lt rather than on the caller's lifetime ties the forwarding to the
            // value the property currently holds.
            originalProp.view(lifetime) { lt, value ->
                value?.newEvent?.forEach(lt) { sink(it) }
            }
        }
    }

    override fun filterEvents(lifetime: Lifetime, isApplicable: (WebNotificationEventVm) -> Boolean) {
        originalProp.view(lifetime) { lt, value ->
            // the nested lifetime is also terminated when the caller's lifetime ends
            lt.nested().let { n ->
                lifetime.add { n.terminate() }
                value?.filterEvents(n, isApplicable)
            }
        }
    }
}
