/*
 * Represents one job execution as a serializable list item that adds project, repository and
 * trigger details to the shared execution fields. Most values come from a JobExecutionDTO through
 * the secondary constructor, and only the repository and trigger info are supplied separately.
 */
package circlet.pipelines.api

import circlet.pipelines.common.api.ExecutionStatus
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
data class JobExecutionDetailedListItemDTO(
    override val executionId: String,
    override val executionNumber: Long,
    override val jobId: String,
    override val jobName: String,
    val projectId: String,
    override val branch: String,
    override val status: ExecutionStatus,
    override val triggeredTime: Long,
    override val startedTime: Long?,
    override val finishedTime: Long?,
    override val changesCount: Int,
    override val failureConditions: Collection<FailureConditionDTO>,
    val repository: String,
    override val triggerInfo: TriggerDTO,
    @property:ApiFlagAnnotation(cls = JobExecutionService.Flags.CommitInfo::class) override val commitId: String? = null
) : JobExecutionWithProblems, JobExecutionWithTime, JobExecutionWithCommitId, JobExecutionWithTrigger {
    /**
     * Arguments are positional, so they must follow the primary constructor's order, and a new or
     * reordered field needs a matching change here. The commitId is passed through from the base
     * instead of falling back to its null default.
     */
    constructor(base: JobExecutionDTO, repository: String, triggerInfo: TriggerDTO) :
        this(base.executionId,
             base.executionNumber,
             base.jobId,
             base.jobName,
             base.projectId,
             base.branch,
             base.status,
             base.triggeredTime,
             base.startedTime,
             base.finishedTime,
             base.changesCount,
             base.failureConditions,
             repository,
             triggerInfo,
             base.commitId
        )
}
