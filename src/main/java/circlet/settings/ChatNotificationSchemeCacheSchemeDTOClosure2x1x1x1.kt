package circlet.settings

import circlet.client.api.ChatNotificationSchemeDTO
import circlet.client.api.impl.m2

/**
 * Asks the chat service for the notification scheme when the server grants the group notifications; null otherwise.
 */
class ChatNotificationSchemeCacheSchemeDTOClosure2x1x1x1(
    private val cache: ChatNotificationSchemeCache
) : suspend (Boolean) -> ChatNotificationSchemeDTO? {
    /**
     * Without the grant no request is made. The null becomes an empty scheme downstream.
     */
    override suspend fun invoke(granted: Boolean): ChatNotificationSchemeDTO? =
        if (granted) cache.client.api.m2().notificationScheme() else null
}
