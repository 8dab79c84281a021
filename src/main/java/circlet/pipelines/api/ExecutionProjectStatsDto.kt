/*
 * Holds one project's scheduled and running execution counts and average schedule time.
 */
package circlet.pipelines.api

import circlet.client.api.ProjectKey

data class ExecutionProjectStatsDto(
    val projectId: String,
    val projectKey: ProjectKey,
    val projectName: String,
    val scheduledExecutions: Int,
    val runningExecutions: Int,
    val averageScheduleTime: Long,
)
