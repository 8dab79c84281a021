package circlet.rd.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * A running dev environment of a repository, with the branch it is on.
 */
@ApiSerializable
data class RunningWorkspacesInRepositoryInitialRecord(
    val branch: String,
    val workspaceRef: Ref<Rd_Workspace>
)

/**
 * A change on a branch of the repository; a null workspaceRef means no dev environment runs on it any more.
 */
@ApiSerializable
data class RunningWorkspacesInRepositoryUpdate(
    val branch: String,
    val workspaceRef: Ref<Rd_Workspace>?
)
