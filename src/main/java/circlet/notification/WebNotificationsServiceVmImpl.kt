/*
 * Turns the server's stream of web notification events into view models, one per event id, and
 * hands them to subscribers through newEvent. Each incoming DTO becomes a WebNotificationEventVm
 * that owns a lifetime nested in the service lifetime. A second server subscription waits for that
 * event to be read, then ends the nested lifetime, which removes the event from the map.
 * Subscribers get both stored and later events, passed through every registered filter at delivery
 * time.
 */
package circlet.notification

import circlet.client.api.DTO_WebNotificationEvent
import circlet.client.api.impl.webNotificationsService
import circlet.platform.client.KCircletClient
import circlet.platform.client.durableInitializedFluxSource
import circlet.platform.client.value
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import libraries.coroutines.extra.nested
import libraries.klogging.KLogging
import runtime.Ui
import runtime.reactive.Signal
import runtime.reactive.Source
import runtime.reactive.map

typealias EventId = String

class WebNotificationsServiceVmImpl(private val lifetime: Lifetime, internal val client: KCircletClient) : WebNotificationsServiceVm {
    companion object : KLogging()

    /**
     * Holds only events whose nested lifetime is still alive; the termination callback registered
     * in onNewEvent removes each entry.
     */
    private val currentNotifications = mutableMapOf<EventId, WebNotificationEventVm>()
    /**
     * An event reaches a sink only if every predicate here returns true; with no filters
     * registered, all events pass.
     */
    private val filters = mutableListOf<(WebNotificationEventVm) -> Boolean>()

    private val newEventSignal = Signal.create<WebNotificationEventVm>()

    // Replays the notifications already known, then passes on the new ones
    override val newEvent = object : Source<WebNotificationEventVm> {
        override fun forEach(lifetime: Lifetime, sink: (WebNotificationEventVm) -> Unit) {
            currentNotifications.forEach { sinkFiltered(it.value, sink) }
            newEventSignal.forEach(lifetime) { sinkFiltered(it, sink) }
        }
    }

    init {
        client.durableInitializedFluxSource { lt ->
            val webNotificationsService = client.api.webNotificationsService()
            webNotificationsService.subscribeForEvents(lt)
        }.map { it.value }.forEach(lifetime) { events ->
            events.forEach { onNewEvent(it) }
        }
    }

    override fun filterEvents(lifetime: Lifetime, isApplicable: (WebNotificationEventVm) -> Boolean) {
        filters.add(isApplicable)
        // Once the lifetime ends, the filter stops applying to later deliveries; events already
        // delivered stay delivered.
        lifetime.add {
            filters.remove(isApplicable)
        }
    }

    private fun sinkFiltered(event: WebNotificationEventVm, sink: (WebNotificationEventVm) -> Unit) {
        if (filters.all { it(event) })
            sink(event)
    }

    private fun onNewEvent(dto: DTO_WebNotificationEvent) {
        val event = dto.event
        if (event == null) {
            logger.warn { "failed to deserialize event ${dto.id}" }
            return
        }

        val eventId = event.id
        // A repeated id is ignored while its first view model is stored; once that one is read and
        // removed, the same id would create a new view model.
        if (currentNotifications.containsKey(eventId)) return

        val ls = lifetime.nested()
        client.durableInitializedFluxSource { lt ->
            val webNotificationsService = client.api.webNotificationsService()
            webNotificationsService.awaitReadEvent(lt, event.id)
        }.map { it.value }.forEach(ls) { isRead ->
            if (isRead) {
                logger.trace { "dead event $event" }

                // Ending ls also stops this read subscription and runs the map removal registered
                // below.
                ls.terminate()
            }
        }

        val vm = WebNotificationEventVm(ls, event) {
            // This only asks the server to mark the event read; the entry leaves the map when
            // awaitReadEvent reports true.
            lifetime.launch(Ui) {
                logger.trace { "read event $event" }

                val service = client.api.webNotificationsService()
                service.read(event.id)
            }
        }
        currentNotifications[eventId] = vm
        ls.add { currentNotifications.remove(eventId) }

        logger.trace { "raise event $event" }
        newEventSignal.fire(vm)
    }
}
