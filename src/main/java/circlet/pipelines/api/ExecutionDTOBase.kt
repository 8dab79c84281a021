/*
 * Models one node of a pipeline execution as a sealed tree. Steps (container, Docker Compose,
 * host) sit on one branch and actions on the other, so a `when` over either branch must cover
 * every case. Shared fields in the base let callers read id, name, times and finish state from any
 * node without casting. Each concrete class fixes its `type` in a getter, so the type always
 * matches the class and is never passed in.
 */
package circlet.pipelines.api

import circlet.pipelines.common.api.ActionExecutionStatus
import circlet.pipelines.common.api.ExecutionStatus
import circlet.pipelines.common.api.StepActionType
import circlet.pipelines.common.api.StepType
import platform.common.IgnoreTrackingInApiFlagTest

@IgnoreTrackingInApiFlagTest
sealed class ExecutionDTOBase {
    abstract val id: String
    abstract val displayName: String
    /**
     * Both times are nullable, so consumers must handle a node that has no start or finish time
     * recorded.
     */
    abstract val startTime: Long?
    abstract val finishTime: Long?
    abstract val finishState: ExecutionStepFinishStateDTO

    /**
     * Steps report an `ExecutionStatus`, while actions report an `ActionExecutionStatus`. Code
     * that handles both branches therefore has to map between the two status types.
     */
    sealed class Step : ExecutionDTOBase() {
        abstract val status: ExecutionStatus
        abstract val type: StepType

        /**
         * A container step lists `ContainerAction` values, not `ExecutionDTOBase.Action` nodes as
         * `Host` does, so its actions are not part of this sealed tree.
         */
        data class Container(
            override val id: String,
            override val displayName: String,
            override val status: ExecutionStatus,
            override val startTime: Long?,
            override val finishTime: Long?,
            override val finishState: ExecutionStepFinishStateDTO,
            val image: String,
            val entryPoint: String?,
            val services: List<ServiceContainerDTO>,
            val actions: List<ContainerAction>
        ) : Step() {
            /**
             * `type` is a body property, not a constructor parameter. It is left out of the
             * generated `equals`, `hashCode`, `toString` and `copy`, and a copy cannot change it.
             */
            override val type: StepType get() = StepType.CONTAINER
        }

        /**
         * Shares its simple name with `Action.DockerCompose`, so code outside this class must
         * qualify which one it means.
         */
        data class DockerCompose(
            override val id: String,
            override val displayName: String,
            override val status: ExecutionStatus,
            override val startTime: Long?,
            override val finishTime: Long?,
            override val finishState: ExecutionStepFinishStateDTO,
            val services: List<ServiceContainerDTO>
        ) : Step() {
            override val type: StepType get() = StepType.DOCKER_COMPOSE
        }

        /**
         * Host actions are `ExecutionDTOBase.Action` nodes, so they carry the same id, times and
         * finish state as any step.
         */
        data class Host(
            override val id: String,
            override val displayName: String,
            override val status: ExecutionStatus,
            override val startTime: Long?,
            override val finishTime: Long?,
            override val finishState: ExecutionStepFinishStateDTO,
            val actions: List<ExecutionDTOBase.Action>
        ) : Step() {
            override val type: StepType get() = StepType.HOST
        }
    }

    @IgnoreTrackingInApiFlagTest
    sealed class Action : ExecutionDTOBase() {
        abstract val status: ActionExecutionStatus
        abstract val type: StepActionType

        /**
         * Shell and Kotlin script actions hold only the common fields and differ only in their
         * fixed `type`.
         */
        @IgnoreTrackingInApiFlagTest
        data class ShellScript(
            override val id: String,
            override val displayName: String,
            override val status: ActionExecutionStatus,
            override val startTime: Long?,
            override val finishTime: Long?,
            override val finishState: ExecutionStepFinishStateDTO
        ) : Action() {
            override val type: StepActionType get() = StepActionType.SHELL_SCRIPT
        }

        @IgnoreTrackingInApiFlagTest
        data class KotlinScript(
            override val id: String,
            override val displayName: String,
            override val status: ActionExecutionStatus,
            override val startTime: Long?,
            override val finishTime: Long?,
            override val finishState: ExecutionStepFinishStateDTO
        ) : Action() {
            override val type: StepActionType get() = StepActionType.KOTLIN_SCRIPT
        }

        /**
         * Unlike the script actions, this action also lists its service containers.
         */
        @IgnoreTrackingInApiFlagTest
        data class DockerCompose(
            override val id: String,
            override val displayName: String,
            override val status: ActionExecutionStatus,
            override val startTime: Long?,
            override val finishTime: Long?,
            override val finishState: ExecutionStepFinishStateDTO,
            val services: List<ServiceContainerDTO>
        ) : Action() {
            override val type: StepActionType get() = StepActionType.DOCKER_COMPOSE
        }
    }
}
