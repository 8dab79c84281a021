/*
 * Converts the internal states of jobs, steps and actions into the JobExecutionDisplayStatus shown
 * to users, and converts back for filtering. The job and step helpers reduce their inputs to one
 * failure flag. They pass that flag, with an optional ResourcesStatus, into
 * getExecutionDisplayStatus, which checks failure first, then worker shortage, then the lifecycle
 * status. Actions use their own mapping, driven by isFinished() and the exit code.
 * getExecutionStatusFromDisplayStatus is not a full inverse of the forward mapping.
 */
package circlet.pipelines.api

import circlet.client.api.automation.JobExecutionDisplayStatus
import circlet.pipelines.common.api.ActionExecutionStatus
import circlet.pipelines.common.api.ExecutionStatus
import circlet.pipelines.common.api.isFinished

/**
 * These pre-start states all display as Awaiting, and the reverse mapping returns this whole list
 * for Awaiting.
 */
val AwaitingExecutionStatuses: List<ExecutionStatus> =
    listOf(ExecutionStatus.SCHEDULED, ExecutionStatus.READY_TO_START, ExecutionStatus.PENDING)

val ResourceRelatedDisplayStatuses: Set<JobExecutionDisplayStatus> =
    setOf(JobExecutionDisplayStatus.WaitingForWorkers, JobExecutionDisplayStatus.NoSuitableWorkers)

/**
 * Failure wins over everything, then resourcesStatus, then the lifecycle status. For example,
 * RUNNING with SUITABLE_WORKERS_BUSY gives WaitingForWorkers, and FINISHED with failedBySomeReason
 * set gives Failed.
 */
fun getExecutionDisplayStatus(
    status: ExecutionStatus,
    failedBySomeReason: Boolean = false,
    resourcesStatus: ResourcesStatus? = null
): JobExecutionDisplayStatus =
    when {
        failedBySomeReason -> JobExecutionDisplayStatus.Failed
        else -> when (resourcesStatus) {
            ResourcesStatus.NO_SUITABLE_WORKERS -> JobExecutionDisplayStatus.NoSuitableWorkers
            ResourcesStatus.SUITABLE_WORKERS_BUSY -> JobExecutionDisplayStatus.WaitingForWorkers
            ResourcesStatus.LIMITS_REACHED -> JobExecutionDisplayStatus.WaitingForWorkers
            else -> when (status) {
                ExecutionStatus.SCHEDULED -> JobExecutionDisplayStatus.Awaiting
                ExecutionStatus.READY_TO_START -> JobExecutionDisplayStatus.Awaiting
                ExecutionStatus.PENDING -> JobExecutionDisplayStatus.Awaiting
                ExecutionStatus.RUNNING -> JobExecutionDisplayStatus.Running
                ExecutionStatus.RESTARTING -> JobExecutionDisplayStatus.Restarting
                ExecutionStatus.FINISHING -> JobExecutionDisplayStatus.Finishing
                ExecutionStatus.FINISHED -> JobExecutionDisplayStatus.Succeeded
                ExecutionStatus.FAILED -> JobExecutionDisplayStatus.Failed
                ExecutionStatus.TERMINATING -> JobExecutionDisplayStatus.Stopped
                ExecutionStatus.TERMINATED -> JobExecutionDisplayStatus.Stopped
                ExecutionStatus.HIBERNATING -> JobExecutionDisplayStatus.Finishing
                ExecutionStatus.HIBERNATED -> JobExecutionDisplayStatus.Succeeded
                ExecutionStatus.SKIPPED -> JobExecutionDisplayStatus.Skipped
            }
        }
    }

/**
 * Stopped yields only TERMINATED, Finishing only FINISHING and Succeeded only FINISHED, so no
 * branch returns TERMINATING, HIBERNATING or HIBERNATED. Resource-related display statuses reach
 * the else branch and yield an empty list.
 */
fun getExecutionStatusFromDisplayStatus(status: JobExecutionDisplayStatus): List<ExecutionStatus> =
    when (status) {
        JobExecutionDisplayStatus.Awaiting -> AwaitingExecutionStatuses
        JobExecutionDisplayStatus.Running -> listOf(ExecutionStatus.RUNNING)
        JobExecutionDisplayStatus.Restarting -> listOf(ExecutionStatus.RESTARTING)
        JobExecutionDisplayStatus.Finishing -> listOf(ExecutionStatus.FINISHING)
        JobExecutionDisplayStatus.Stopped -> listOf(ExecutionStatus.TERMINATED)
        JobExecutionDisplayStatus.Succeeded -> listOf(ExecutionStatus.FINISHED)
        JobExecutionDisplayStatus.Failed -> listOf(ExecutionStatus.FAILED)
        JobExecutionDisplayStatus.Skipped -> listOf(ExecutionStatus.SKIPPED)
        else -> emptyList()
    }

/**
 * A null receiver gives null, while an empty list gives an empty list. The displayStatus values of
 * each option are concatenated in order.
 */
fun List<JobExecutionStatusFilterOption>?.displayStatuses(): List<JobExecutionDisplayStatus>? =
    this?.flatMap { it.displayStatus.toList() }

/**
 * Any non-empty failureConditions shows the job as Failed whatever its status; null and empty both
 * count as no failure.
 */
fun getJobStatusPresentationEnum(
    status: ExecutionStatus,
    failureConditions: Collection<FailureConditionDTO>? = null,
    resourcesStatus: ResourcesStatus? = null
): JobExecutionDisplayStatus =
    getExecutionDisplayStatus(
        status,
        failedBySomeReason = failureConditions?.isNotEmpty() ?: false,
        resourcesStatus = resourcesStatus
    )

fun getJobStatusPresentationEnum(
    execution: JobExecutionWithProblems,
    resourcesStatus: ResourcesStatus? = null
): JobExecutionDisplayStatus =
    getJobStatusPresentationEnum(
        status = execution.status,
        failureConditions = execution.failureConditions,
        resourcesStatus = resourcesStatus
    )

fun JobExecutionWithProblems.displayStatus(resourcesStatus: ResourcesStatus?): JobExecutionDisplayStatus =
    getJobStatusPresentationEnum(this, resourcesStatus)

/**
 * A step still RUNNING with an Available exit code of 137 already shows as Failed.
 */
fun getStepStatusPresentationEnum(
    status: ExecutionStatus,
    exitCode: ExitCode,
    resourcesStatus: ResourcesStatus? = null
): JobExecutionDisplayStatus =
    getExecutionDisplayStatus(
        status,
        // only a known non-zero exit code counts as a failure
        failedBySomeReason = (exitCode as? ExitCode.Available)?.exitCode?.let { it != 0 } ?: false,
        resourcesStatus = resourcesStatus
    )

/**
 * When isFinished() holds, only an Available exit code of 0 keeps the plain mapping, and anything
 * else gives Failed. Otherwise the exit code is ignored.
 */
fun getActionStatusPresentationEnum(
    status: ActionExecutionStatus,
    exitCode: ExitCode
): JobExecutionDisplayStatus =
    if (status.isFinished() && (exitCode !is ExitCode.Available || exitCode.exitCode != 0))
        JobExecutionDisplayStatus.Failed
    else when (status) {
        ActionExecutionStatus.PENDING -> JobExecutionDisplayStatus.Awaiting
        ActionExecutionStatus.RUNNING -> JobExecutionDisplayStatus.Running
        ActionExecutionStatus.FINISHED -> JobExecutionDisplayStatus.Succeeded
        ActionExecutionStatus.TERMINATED -> JobExecutionDisplayStatus.Stopped
    }
