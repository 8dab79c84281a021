/*
 * Pairs a possibly absent issue id with a required temporary id.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueAnchor(
    val id: String?,
    val tempId: String
)
