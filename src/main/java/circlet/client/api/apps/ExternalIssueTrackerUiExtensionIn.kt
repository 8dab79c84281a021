/*
 * Serializable input form of the external issue tracker extension, holding the same three fields
 * as the API class.
 */
package circlet.client.api.apps

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ExternalIssueTrackerUiExtensionIn(
    val domain: String,
    val trackerName: String,
    val canCreateIssues: Boolean
) : AppUiExtensionIn
