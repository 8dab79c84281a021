/*
 * Holds a workspace's repositories and optional merge request number; the deprecated
 * single-repository fields take their defaults from the first repository.
 */
package circlet.rd.api

import circlet.platform.api.serialization.ApiSerializable

/**
 * If the deprecated values are omitted and the list is empty, first() throws; a repository without
 * a name becomes "<deleted>", and a missing status gives empty strings and false.
 */
@ApiSerializable
data class RdWorkspaceVcsData(
    override val repositories: List<RdRepository>,
    val mergeRequestNumber: Int?,

    @Deprecated("Replaced with repository.name")
    val repoName: String = repositories.first().name ?: "<deleted>",
    @Deprecated("Replaced with gitStatus.branch")
    val branchName: String = repositories.first().status?.branch ?: "",
    @Deprecated("Replaced with gitStatus.commit")
    val revision: String = repositories.first().status?.commit ?: "",
    @Deprecated("Replaced with gitStatus.containsNotPushedChanges")
    val containsNotPushedChanges: Boolean = (repositories.first().status as? RdWorkspaceRepositoryStatus)?.containsNotPushedChanges ?: false,
) : RdVcsData
