/*
 * Serializable value that groups a list of commit ids under one repository id.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class CommitIdsInRepository(
        val repoId: String,
        val commitIds: List<String>
)
