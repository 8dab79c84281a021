/*
 * Carries aggregate and maximum counts of scheduled and running executions plus averaged timings
 * for one backend, optionally tied to one compute resource.
 */
package circlet.pipelines.api

data class ExecutionOverallStatsDto(
    val averageNumOfScheduled: Double,
    val maxNumberOfScheduled: Int,
    val totalNumberOfScheduled: Int?,
    val averageNumOfRunning: Double,
    val maxNumberOfRunning: Int,
    val totalNumberOfRunning: Int?,
    val averageWaitingTime: Long,
    val averageRunningTime: Long,
    val averagePendingTime: Long,
    val averageTriggeredTime: Long,
    val backend: String,
    val computeResourceId: String?
)
