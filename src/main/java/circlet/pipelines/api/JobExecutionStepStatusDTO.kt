package circlet.pipelines.api

import circlet.client.api.automation.JobExecutionDisplayStatus

/** The displayed status of one step of a run. */
data class JobExecutionStepStatusDTO(val stepId: String, val status: JobExecutionDisplayStatus)

/** The displayed statuses of the steps of a run. */
data class JobExecutionStepStatusesDTO(val steps: List<JobExecutionStepStatusDTO>)

/** The steps a worker ran, latest first; [hasHiddenSteps] tells that some are not shown to the caller. */
data class WorkerExecutionHistoryDTO(
    val steps: List<WorkerExecutionStepDTO>,
    val hasHiddenSteps: Boolean,
    val lastSeenCreatedTime: Long?
)

/**
 * The runs queued before a given one, and the workers that could take it.
 */
data class ScheduledAheadJobExecutionDTO(
    val totalAheadJobExecutionCount: Int,
    val visibleAheadJobExecutions: runtime.batch.Batch<JobExecutionDTO>,
    val suitableWorkers: runtime.batch.Batch<WorkerDTO>
)
