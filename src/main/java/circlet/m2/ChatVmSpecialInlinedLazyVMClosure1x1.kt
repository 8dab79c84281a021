package circlet.m2

import circlet.settings.ChatNotificationSchemeCache

/**
 * Function object that builds a new ChatNotificationSchemeCache from the ChatVm's lifetime, client
 * and workspace settings on every invoke, so it can serve as a lazy initializer.
 */
class ChatVmSpecialInlinedLazyVMClosure1x1(private val chatVm: ChatVm) : () -> ChatNotificationSchemeCache {
    override fun invoke() =
        ChatNotificationSchemeCache(
            lifetime = chatVm.lifetime,
            client = chatVm.client,
            profileSettings = chatVm.workspace.profileSettings,
            versionsVm = chatVm.workspace.apiVersionsVm,
            featureFlags = chatVm.workspace.featureFlags
        )
}
