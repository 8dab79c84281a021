package circlet.pipelines.api

import circlet.common.permissions.ViewAutomationExecution
import circlet.platform.api.Api
import circlet.platform.api.InitializedChannel
import circlet.platform.api.annotations.Rights
import libraries.coroutines.extra.LifetimeSource

/**
 * The logs of job runs: the last [size] lines, then the new lines as they come, while the lifetime lasts.
 */
interface LogService : Api {
    /**
     * size sets how many recent lines come first; new lines then follow until the lifetime ends.
     */
    @Rights(ViewAutomationExecution::class)
    suspend fun getJobTail(lifetime: LifetimeSource, jobExecutionId: String, size: Int): InitializedChannel<NewLogsEvent, LogsDTO>

    /**
     * Works like getJobTail, but narrowed to one step of the run.
     */
    @Rights(ViewAutomationExecution::class)
    suspend fun getStepTail(lifetime: LifetimeSource, jobExecutionId: String, stepExecutionId: String, size: Int): InitializedChannel<NewLogsEvent, LogsDTO>
}
