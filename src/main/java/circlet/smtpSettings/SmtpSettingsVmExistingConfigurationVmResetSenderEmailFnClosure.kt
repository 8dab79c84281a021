/*
 * Selector that returns the sender address of the given configuration, typed as a nullable String.
 */
package circlet.smtpSettings

import circlet.client.api.SmtpConfiguration

internal object SmtpSettingsVmExistingConfigurationVmResetSenderEmailFnClosure : (SmtpConfiguration) -> String? {

    override fun invoke(receiver: SmtpConfiguration): String? = receiver.fromAddress

}
