package circlet.m2

import circlet.settings.GlobalNotificationsSettings

/**
 * Function object that creates GlobalNotificationsSettings tied to the ChatVm's lifetime and
 * workspace on each invoke.
 */
class ChatVmSpecialInlinedLazyVMClosure2x1(private val chatVm: ChatVm) : () -> GlobalNotificationsSettings {
    override fun invoke() = GlobalNotificationsSettings(chatVm.lifetime, chatVm.workspace)
}
