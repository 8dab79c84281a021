/*
 * Carries one job step execution as plain data: its project, repository, job and step identifiers,
 * display names, status, creation time and finish state, with start and finish times left
 * nullable.
 */
package circlet.pipelines.api

import circlet.client.api.PR_Project
import circlet.pipelines.common.api.ExecutionStatus
import circlet.pipelines.types.RepositoryInProject
import circlet.platform.api.Ref

data class WorkerExecutionStepDTO(
    val project: Ref<PR_Project>,
    val repository: RepositoryInProject,
    val jobId: String,
    val jobExecutionId: String,
    val stepExecutionId: String,
    val jobName: String,
    val displayName: String,
    val status: ExecutionStatus,
    val createdTime: Long,
    val startTime: Long?,
    val finishTime: Long?,
    val finishState: ExecutionStepFinishStateDTO,
)
