/*
 * Turns the cache's loading scheme DTO into the scheme of setting-backed groups; reading it live
 * makes the result follow each change of the DTO.
 */
package circlet.settings

import circlet.settings.ChatNotificationSchemeCache.ChatNotificationSchemeVM
import circlet.settings.ChatNotificationSchemeCache.ExtendedNotificationScheme
import runtime.reactive.LoadingValue
import runtime.reactive.XTrackableLifetimed

/**
 * The scheme of the loaded groups (none when no scheme was given); loading and failure pass through.
 */
class ChatNotificationSchemeCacheSchemeClosure2x1(
    private val cache: ChatNotificationSchemeCache
) : (XTrackableLifetimed) -> LoadingValue<ExtendedNotificationScheme> {
    /**
     * A loaded null DTO, as when the flag is not granted, gives an empty scheme; otherwise each
     * group is wrapped in its own ChatNotificationSchemeVM.
     */
    override fun invoke(derived: XTrackableLifetimed): LoadingValue<ExtendedNotificationScheme> =
        when (val dto = derived.getLive(cache.schemeDTO)) {
            is LoadingValue.Loaded -> LoadingValue.Loaded(ExtendedNotificationScheme(dto.value?.groups.orEmpty().map(::ChatNotificationSchemeVM)))
            is LoadingValue.Failure -> LoadingValue.Failure(dto.error)
            // A failure is rebuilt around the same error, since its value type changes.
            LoadingValue.Loading -> LoadingValue.Loading
        }
}
