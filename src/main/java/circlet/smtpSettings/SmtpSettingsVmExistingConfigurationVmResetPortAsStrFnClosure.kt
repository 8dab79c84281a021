/*
 * Returns the port as decimal text, e.g. 465 becomes "465", the same form the port text field
 * holds.
 */
package circlet.smtpSettings

import circlet.client.api.SmtpConfiguration

internal object SmtpSettingsVmExistingConfigurationVmResetPortAsStrFnClosure : (SmtpConfiguration) -> String {
    override fun invoke(configuration: SmtpConfiguration): String {
        return configuration.port.toString()
    }
}
