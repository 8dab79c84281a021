/*
 * Builds the password reset: the action sets useSavedPassword to true and puts
 * lastAppliedPassword, or an empty string when that is unknown, into the password field. Null is
 * returned only when both conditions hold together; for example, with lastAppliedPassword null,
 * useSavedPassword true and password "abc", the action is still returned.
 */
package circlet.smtpSettings

import runtime.reactive.XTrackableLifetimed

internal class SmtpSettingsVmExistingConfigurationVmResetPasswordFnClosure(
        private val existing: SmtpSettingsVm.ExistingConfigurationVm,
        private val settingsVm: SmtpSettingsVm
) : (XTrackableLifetimed) -> (() -> Unit)? {
    override fun invoke(derived: XTrackableLifetimed): (() -> Unit)? {
        val passwordToResetTo = existing.lastAppliedPassword ?: ""
        val action: () -> Unit = {
            existing.useSavedPassword.value = true
            settingsVm.password.value = passwordToResetTo
        }
        // No reset is offered while the saved password is already in use
        return if (derived.getLive(existing.useSavedPassword) && (derived.getLive(settingsVm.password) == passwordToResetTo)) {
            null
        } else {
            action
        }
    }
}
