/*
 * Builds a loading property that follows the cache's featureEnabled value and, for each value,
 * yields either a scheme request gated on the ChatGroupNotifications API flag or null.
 */
package circlet.settings

import circlet.client.api.ChatNotificationSchemeDTO
import circlet.client.api.M2
import runtime.reactive.LoadingProperty
import runtime.reactive.load

class ChatNotificationSchemeCacheSpecialInlinedLazyVMClosure1x1(
    private val cache: ChatNotificationSchemeCache
) : () -> LoadingProperty<ChatNotificationSchemeDTO?> {
    override fun invoke(): LoadingProperty<ChatNotificationSchemeDTO?> {
        return cache.load(cache.featureEnabled) { featureEnabled ->
            // The scheme is only requested when the feature is enabled
            if (featureEnabled) {
                // The request itself is made by
                // ChatNotificationSchemeCacheSchemeDTOClosure2x1x1x1, which is handed to
                // apiVersionsVm together with the flag.
                cache.apiVersionsVm.withApiFlag(
                    M2.Flags.ChatGroupNotifications,
                    ChatNotificationSchemeCacheSchemeDTOClosure2x1x1x1(cache)
                )
            } else {
                null
            }
        }
    }
}
