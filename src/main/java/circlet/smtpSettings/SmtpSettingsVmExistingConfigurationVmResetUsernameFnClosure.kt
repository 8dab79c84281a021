/*
 * Selector that returns the username of the given configuration; its return type is inferred.
 */
package circlet.smtpSettings

import circlet.client.api.SmtpConfiguration

internal object SmtpSettingsVmExistingConfigurationVmResetUsernameFnClosure : (SmtpConfiguration) -> String? {
    override fun invoke(receiver: SmtpConfiguration) = receiver.username
}
