/*
 * Holds one repository's execution counts and average schedule time; projectIdToKey pairs project
 * ids with their keys.
 */
package circlet.pipelines.api

import circlet.client.api.ProjectKey

data class ExecutionRepoStatsDto(
    val repositoryId: String,
    val repoName: String,
    val projectIdToKey: List<Pair<String, ProjectKey>>,
    val scheduledExecutions:Int,
    val runningExecutions:Int,
    val averageScheduleTime: Long,
)
