/*
 * Creates a property derived over the cache by ChatNotificationSchemeCacheSchemeClosure2x1 and
 * exposes it as a loading property bound to the cache's lifetime.
 */
package circlet.settings

import runtime.reactive.LoadingProperty
import runtime.reactive.derived
import runtime.reactive.loadingProperty

class ChatNotificationSchemeCacheSpecialInlinedLazyVMClosure2x1(
    private val cache: ChatNotificationSchemeCache
) : () -> LoadingProperty<ChatNotificationSchemeCache.ExtendedNotificationScheme> {
    override fun invoke() =
        cache.derived(false, ChatNotificationSchemeCacheSchemeClosure2x1(cache)).loadingProperty(cache.lifetime)
}
