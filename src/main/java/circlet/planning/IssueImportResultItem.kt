/*
 * One import entry: external id, resulting issue reference, or an error message.
 */
package circlet.planning

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueImportResultItem(
    val externalId: String?,
    val issue: Ref<Issue>? = null,
    val error: String? = null
)
