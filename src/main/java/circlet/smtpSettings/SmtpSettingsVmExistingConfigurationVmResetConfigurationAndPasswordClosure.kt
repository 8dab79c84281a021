/*
 * Runs each field reset that is active at present, then always sets useSavedPassword to true and
 * restores the last saved password.
 */
package circlet.smtpSettings

internal class SmtpSettingsVmExistingConfigurationVmResetConfigurationAndPasswordClosure(
        private val existing: SmtpSettingsVm.ExistingConfigurationVm
) : () -> Unit {
    override fun invoke() {
        existing.resetChangesActiveFunctions.value.forEach {
            it()
        }
        existing.resetPasswordToLastSaved()
    }
}
