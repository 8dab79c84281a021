package circlet.pipelines.api

import circlet.client.api.ProjectKey
import circlet.pipelines.common.api.ExecutionStatus
import circlet.platform.api.KDateTime

/**
 * Scheduler statistics of one graph execution.
 */
data class GraphExecutionStatsDto(
    val graphExecutionId: String,
    val status: ExecutionStatus,
    val startTime: KDateTime,
    val backend: String,
    val computeResourceId: String?,
    val projectKey: String?,
    val computeContextTypeId: String?
)

/**
 * Scheduler statistics of one job execution.
 */
data class JobExecutionStatsDto(
    val jobExecutionId: String,
    val jobId: String,
    val status: ExecutionStatus,
    val projectId: String,
    val projectKey: ProjectKey,
    val projectName: String,
    val repositoryName: String,
    val jobName: String,
    val commit: String,
    val triggerTime: KDateTime,
    val startTime: KDateTime?
)

/**
 * Scheduler statistics of one script evaluation.
 */
data class ScriptEvaluationStatsDto(
    val scriptEvaluationId: String,
    val status: ExecutionStatus,
    val projectIdToKey: List<Pair<String, ProjectKey>>,
    val repositoryId: String,
    val repositoryName: String,
    val commit: String,
    val triggerTime: KDateTime,
    val startTime: KDateTime?
)
