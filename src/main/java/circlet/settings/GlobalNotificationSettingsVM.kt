package circlet.settings

import circlet.client.api.TD_ProfileEmail
import circlet.vm.async
import circlet.workspaces.Workspace
import kotlinx.coroutines.Deferred
import runtime.reactive.MutableProperty
import runtime.reactive.VMBase
import runtime.reactive.VMCtx

/**
 * The member's notification settings that hold for every channel, as the settings screen edits them: the properties
 * of [GlobalNotificationsSettings] and the member's verified e-mails to send notifications to.
 */
class GlobalNotificationSettingsVM(
    val workspace: Workspace,
    vmCtx: VMCtx,
    val mobilePushNotificationsEnabled: MutableProperty<Boolean>,
    val notificationEmail: MutableProperty<TD_ProfileEmail?>,
    val emailNotificationsEnabled: MutableProperty<Boolean>,
    val desktopInactivityTimeout: MutableProperty<Int?>,
    val verifiedEmails: List<TD_ProfileEmail>,
) : VMBase(vmCtx) {
    /**
     * Turns the e-mails about mentions on or off (the member's chat setting).
     */
    val enableMentionEmailNotifications: suspend (Boolean) -> Unit =
        GlobalNotificationSettingsVMEnableMentionEmailNotificationsClosure(workspace)

    /**
     * Callers wait on the returned Deferred. The constructor needs the properties and e-mails
     * already in hand, so building it directly skips loading them.
     */
    companion object {
        /**
         * The view model of [globalSettings], built once they and the verified e-mails have loaded; it lives in
         * [vmCtx].
         */
        fun viewModelAsync(vmCtx: VMCtx, globalSettings: GlobalNotificationsSettings): Deferred<GlobalNotificationSettingsVM> =
            vmCtx.async { GlobalNotificationSettingsVMCompanionViewModelAsyncClosure1x1(globalSettings, vmCtx, vmCtx)(this) }
    }
}
