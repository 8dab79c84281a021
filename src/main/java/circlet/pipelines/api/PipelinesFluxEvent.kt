package circlet.pipelines.api

/**
 * An event about jobs and their runs, pushed to a subscribed client.
 */
abstract class PipelinesFluxEvent

/**
 * Carries the whole execution details, not only the new status.
 */
data class ExecutionDetailsStatusChangedEvent(val execution: JobExecutionDetailsDTO) : PipelinesFluxEvent()

/**
 * Several job overviews may arrive in one event.
 */
data class NewJobOverviewsAvailable(val overviews: List<JobOverviewDTO>) : PipelinesFluxEvent()

/**
 * New log lines of a run.
 */
data class NewLogsEvent(val logMessages: List<LogDTO>)

/**
 * The parameters of a job execution changed.
 */
data class NewUpdate(val jobExecution: String)
