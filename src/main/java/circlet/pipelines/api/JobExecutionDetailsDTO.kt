/*
 * Carries the full details of one job execution as a single serializable value: identifiers,
 * status, timestamps, repositories, used workers, changes, trigger, failure conditions, granted
 * permissions and who stopped it. Because it implements four JobExecution interfaces, code written
 * against any one of them can read the overridden fields from this object.
 */
package circlet.pipelines.api

import circlet.client.api.CPrincipal
import circlet.pipelines.common.api.ExecutionStatus
import circlet.platform.api.serialization.ApiSerializable

/**
 * Of the three timestamps only triggeredTime is required; startedTime, finishedTime and stoppedBy
 * may be null, and branch falls back to "master" when omitted.
 */
@ApiSerializable
data class JobExecutionDetailsDTO(
    override val executionId: JobExecutionId,
    override val executionNumber: Long,
    override val jobId: JobId,
    override val jobName: String,
    val projectId: ProjectId,
    override val status: ExecutionStatus,
    override val triggeredTime: Long,
    override val startedTime: Long?,
    override val finishedTime: Long?,
    val repositories: List<RepositoryDTO>,
    val usedWorkers: List<WorkerDTO>,
    override val repository: String,
    val isRepositoryDeleted: Boolean,
    override val branch: String = "master",
    override val commit: String,
    val changesFromExclude: String,
    override val changesCount: Int,
    override val triggerInfo: TriggerDTO,
    override val failureConditions: Collection<FailureConditionDTO>,
    val permissionsGranted: Collection<JobExecRightDTO>,
    val stoppedBy: CPrincipal?
) : JobExecutionWithProblems, JobExecutionWithTime, JobExecutionWithChangeDetails, JobExecutionWithTrigger
