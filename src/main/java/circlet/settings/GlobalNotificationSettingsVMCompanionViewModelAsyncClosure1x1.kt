/*
 * Suspending factory that waits for both loads in GlobalNotificationsSettings to complete, builds
 * the view model from the shared global settings properties and the verified emails, then calls
 * repeat on both loads.
 */
package circlet.settings

import kotlinx.coroutines.CoroutineScope
import runtime.reactive.VMCtx
import runtime.reactive.awaitLoaded

internal class GlobalNotificationSettingsVMCompanionViewModelAsyncClosure1x1(
    private val globalSettings: GlobalNotificationsSettings,
    private val thisWith: VMCtx,
    private val vmContext: VMCtx
) : suspend (CoroutineScope) -> GlobalNotificationSettingsVM {
    override suspend fun invoke(scope: CoroutineScope): GlobalNotificationSettingsVM {
        // The loaded settings value is discarded here; waiting only ensures a load has finished,
        // so the init block of GlobalNotificationsSettings has filled the mutable properties the
        // view model is given.
        globalSettings.notificationSettings.lastLoaded.awaitLoaded(thisWith.lifetime)
        val verifiedEmails = globalSettings.profileVerifiedEmails.lastLoaded.awaitLoaded(thisWith.lifetime)
        return GlobalNotificationSettingsVM(
            globalSettings.workspace,
            vmContext,
            globalSettings.mobilePushNotificationsEnabled,
            globalSettings.notificationEmail,
            globalSettings.emailNotificationsEnabled,
            globalSettings.desktopInactivityTimeout,
            verifiedEmails
        ).apply {
            // repeat is called only after the view model has been built from the awaited results.
            globalSettings.notificationSettings.repeat()
            globalSettings.profileVerifiedEmails.repeat()
        }
    }
}
