package circlet.rd.api

import circlet.platform.api.serialization.ApiSerializable

/**
 * Represents a repository status of a workspace.
 */
@ApiSerializable
data class RdWorkspaceRepositoryStatus(
    override val commit: String,
    override val branch: String?,
    val containsNotPushedChanges: Boolean
): RdRepositoryStatus
