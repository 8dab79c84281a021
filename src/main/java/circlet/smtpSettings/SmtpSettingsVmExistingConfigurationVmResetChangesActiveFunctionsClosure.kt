/*
 * Lists the field reset actions that exist at present, reading each reset property through the
 * tracking context and dropping fields whose reset is null.
 */
package circlet.smtpSettings

import runtime.reactive.XTrackableLifetimed

internal class SmtpSettingsVmExistingConfigurationVmResetChangesActiveFunctionsClosure(
        private val existing: SmtpSettingsVm.ExistingConfigurationVm
) : (XTrackableLifetimed) -> List<() -> Unit> {
    override fun invoke(derived: XTrackableLifetimed): List<() -> Unit> =
            existing.resetChangesFunctions.mapNotNull { derived.getLive(it) }
}
