package circlet.client.api

import circlet.platform.api.Api
import circlet.platform.api.InitializedChannel
import libraries.coroutines.extra.LifetimeSource

/**
 * The notifications shown to the current user in the browser.
 */
interface WebNotificationsService : Api {
    /**
     * The unread notifications now, then the new ones as they come, until [lifetime] ends.
     */
    suspend fun subscribeForEvents(lifetime: LifetimeSource): InitializedChannel<List<DTO_WebNotificationEvent>, List<DTO_WebNotificationEvent>>

    /**
     * Whether the notification [eventId] is read now, then whenever that changes, until [lifetime] ends.
     */
    suspend fun awaitReadEvent(lifetime: LifetimeSource, eventId: String): InitializedChannel<Boolean, Boolean>

    /**
     * Marks the notification [eventId] read.
     */
    suspend fun read(eventId: String)
}
