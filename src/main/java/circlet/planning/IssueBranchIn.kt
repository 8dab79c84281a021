/*
 * API input that pairs a repository with a branch head.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueBranchIn(
    val repository: String,
    val branchHead: String
)
