/*
 * Board anchor for an issue, given by an optional id and a required temporary id.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public data class IssueOnBoardAnchor(
    val id: String?,
    val tempId: String
)
