/*
 * Declares log tails for a compute task at four scopes: the whole task, one step, one action in a
 * step, and one service container in a step. Each call takes the caller's lifetime and a size, and
 * returns a channel with LogsDTO as its initial value and NewLogsEvent as its update type. The
 * action and service tails are tagged with the HostActionSupport flag from
 * ComputeTaskExecutionService.
 */
package circlet.pipelines.api

import circlet.common.permissions.ViewAutomationExecution
import circlet.platform.api.Api
import circlet.platform.api.InitializedChannel
import circlet.platform.api.annotations.Rights
import libraries.coroutines.extra.LifetimeSource
import platform.common.ApiFlagAnnotation

interface ComputeTaskLogService : Api {

    @Rights(rights = [ViewAutomationExecution::class])
    suspend fun getComputeExecutionTail(
        lifetime: LifetimeSource,
        computeTaskId : String,
        size: Int
    ): InitializedChannel<NewLogsEvent, LogsDTO>

    /**
     * Narrows the tail to one step by its execution id.
     */
    @Rights(rights = [ViewAutomationExecution::class])
    suspend fun getComputeStepTail(
        lifetime: LifetimeSource,
        computeTaskId : String,
        stepExecutionId: String,
        size: Int
    ): InitializedChannel<NewLogsEvent, LogsDTO>


    /**
     * Narrows further to one action, which needs both the step execution id and the action id.
     */
    @Rights(rights = [ViewAutomationExecution::class])
    @ApiFlagAnnotation(ComputeTaskExecutionService.Flags.HostActionSupport::class)
    suspend fun getComputeStepActionTail(
        lifetime: LifetimeSource,
        computeTaskId : String,
        stepExecutionId: String,
        actionId: String,
        size: Int
    ): InitializedChannel<NewLogsEvent, LogsDTO>

    /**
     * Selects a service container within the step through a query object instead of a plain id.
     */
    @Rights(rights = [ViewAutomationExecution::class])
    @ApiFlagAnnotation(ComputeTaskExecutionService.Flags.HostActionSupport::class)
    suspend fun getComputeServiceTail(
        lifetime: LifetimeSource,
        computeTaskId : String,
        stepExecutionId: String,
        query: ServiceContainerQuery,
        size: Int
    ): InitializedChannel<NewLogsEvent, LogsDTO>
}
