/*
 * Decides whether the entered password counts as changed: false while the saved password is in
 * use, true when no password is known from the last save, and otherwise true only when the entered
 * password differs from lastAppliedPassword.
 */
package circlet.smtpSettings

import runtime.reactive.XTrackableLifetimed

internal class SmtpSettingsVmExistingConfigurationVmIsPasswordChangedClosure(
        private val existing: SmtpSettingsVm.ExistingConfigurationVm,
        private val settingsVm: SmtpSettingsVm
) : (XTrackableLifetimed) -> Boolean {
    override fun invoke(derived: XTrackableLifetimed): Boolean {
        return if (derived.getLive(existing.useSavedPassword)) {
            false
        } else {
            if (existing.lastAppliedPassword == null) {
                true
            } else {
                existing.lastAppliedPassword != derived.getLive(settingsVm.password)
            }
        }
    }
}
