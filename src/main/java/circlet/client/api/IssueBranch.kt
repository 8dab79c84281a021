/*
 * Serializable pair of a branch head and its repository id.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueBranch(
    val head: String,
    val repositoryId: String
)
