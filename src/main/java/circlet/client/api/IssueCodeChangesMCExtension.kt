/*
 * Serializable singleton content detail whose sender is always skippable.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
object IssueCodeChangesMCExtension : M2ItemContentDetails {
    override fun canSkipSender(): Boolean = true
}
