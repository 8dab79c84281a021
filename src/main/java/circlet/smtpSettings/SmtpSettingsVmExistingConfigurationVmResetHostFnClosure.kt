/*
 * Selector that returns the host of the given configuration, typed as a nullable String.
 */
package circlet.smtpSettings

import circlet.client.api.SmtpConfiguration

internal object SmtpSettingsVmExistingConfigurationVmResetHostFnClosure : (SmtpConfiguration) -> String? {
    override fun invoke(receiver: SmtpConfiguration): String? = receiver.host
}
