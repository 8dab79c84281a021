/*
 * Declares live views of a compute task's execution: the step list, one step's overview, one
 * service's overview and one host action's overview. The channel calls are bound to the caller's
 * lifetime and pair an initial value with an update type. The service overview is a single suspend
 * call instead. Every call asks for the view execution right, and steps, services and actions are
 * addressed by string ids within the task.
 */
package circlet.pipelines.api

import circlet.common.permissions.ViewAutomationExecution
import circlet.platform.api.Api
import circlet.platform.api.InitializedChannel
import circlet.platform.api.annotations.Rights
import libraries.coroutines.extra.LifetimeSource
import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

interface ComputeTaskExecutionService : Api {
    /**
     * Flag group named computeTaskExecution; HostActionSupport is its only flag and tags the
     * host-action call below and two tail calls in ComputeTaskLogService.
     */
    object Flags : ApiFlags("computeTaskExecution") {
        object HostActionSupport : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
    }

    /**
     * Both the initial value and each update are whole lists of steps, not single changed steps.
     */
    @Rights(rights = [ViewAutomationExecution::class])
    suspend fun executionStepsChannelV2(
        lifetime: LifetimeSource,
        computeTaskId: String
    ): InitializedChannel<out List<ExecutionDTOBase.Step>, out List<ExecutionDTOBase.Step>>

    /**
     * Updates carry only the finish state, while the initial value is the full step overview.
     */
    @Rights(rights = [ViewAutomationExecution::class])
    suspend fun executionStepOverviewChannelV2(
        lifetime: LifetimeSource,
        computeTaskId: String,
        stepExecutionId: String
    ): InitializedChannel<ExecutionStepFinishStateDTO, out StepExecutionOverviewDTOBase>

    /**
     * One-shot lookup with no lifetime, so no updates follow the returned overview.
     */
    @Rights(rights = [ViewAutomationExecution::class])
    suspend fun executionServiceOverviewV2(
        computeTaskId: String,
        stepExecutionId: String,
        serviceExecutionId: String
    ): ServiceExecutionOverviewDTOBase

    /**
     * Addressed by action id within the task, with no step id, unlike the log tail for an action.
     */
    @Rights(rights = [ViewAutomationExecution::class])
    @ApiFlagAnnotation(Flags.HostActionSupport::class)
    suspend fun executionStepHostActionOverviewChannelV2(
        lifetime: LifetimeSource,
        computeTaskId: String,
        stepExecutionActionId: String
    ): InitializedChannel<ExecutionStepFinishStateDTO, out StepExecutionHostActionOverviewDTOBase>
}
