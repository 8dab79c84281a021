/*
 * Describes what started a run as a sealed type with one case for each JobTriggerType value. Every
 * case carries the trigger time and the commit the run used. Cases add their own data: the push's
 * branch and commit, the user or service behind manual and safe-merge starts, review ids, and the
 * deleted branches.
 */
package circlet.pipelines.api

import circlet.pipelines.types.RepositoryInProject

/**
 * What started a run, with when and on which commit.
 */
sealed class TriggerDTO {
    abstract val triggerTime: Long
    abstract val commitDetails: TriggerCommitDetailsDTO
}

data class ScheduleTriggerDTO(override val triggerTime: Long, override val commitDetails: TriggerCommitDetailsDTO) : TriggerDTO()

/**
 * Repeats the repository, branch and commit beside commitDetails, which holds fields of the same
 * kinds.
 */
data class GitPushTriggerDTO(
    override val triggerTime: Long,
    override val commitDetails: TriggerCommitDetailsDTO,
    val repoName: String,
    val repository: RepositoryInProject,
    val branch: String,
    val commit: String
) : TriggerDTO()

/**
 * userId and serviceName are both nullable, so a manual start may name a user, a service or
 * neither.
 */
data class ManualTriggerDTO(
    override val triggerTime: Long,
    override val commitDetails: TriggerCommitDetailsDTO,
    val userId: String?,
    val serviceName: String?
) : TriggerDTO()

data class CodeReviewOpenedTriggerDTO(
    override val triggerTime: Long,
    override val commitDetails: TriggerCommitDetailsDTO,
    val reviewId: Long
) : TriggerDTO()

data class CodeReviewClosedTriggerDTO(
    override val triggerTime: Long,
    override val commitDetails: TriggerCommitDetailsDTO,
    val reviewId: Long
) : TriggerDTO()

data class GitBranchDeletedTriggerDTO(
    override val triggerTime: Long,
    override val commitDetails: TriggerCommitDetailsDTO,
    val branches: List<String>
) : TriggerDTO()

data class SafeMergeTriggerDTO(
    override val triggerTime: Long,
    override val commitDetails: TriggerCommitDetailsDTO,
    val userId: String?,
    val serviceName: String?,
    val operation: String?
) : TriggerDTO()

/**
 * The commit that a trigger ran on.
 */
data class TriggerCommitDetailsDTO(val repoName: String, val repository: RepositoryInProject, val branch: String, val commit: String)
