/*
 * Bundles a job with its flag-gated current revision, its last finished execution and any
 * executions still in progress.
 */
package circlet.pipelines.api

import platform.common.ApiFlagAnnotation

data class JobOverviewDTO(
    val job: JobDTO,
    @ApiFlagAnnotation(JobService.Flags.CurrentJobRevision::class)
    val currentRevision: CurrentJobRevisionDTO?,
    val lastFinishedExecution: JobExecutionDTO?,
    val ongoingExecutions: Collection<JobExecutionDTO>,
)
