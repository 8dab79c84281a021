/*
 * Models actions run inside a step's container as a sealed class with two data-class variants,
 * shell script and Kotlin script. Both variants carry the same fields through the abstract
 * members. They differ only in the type each reports. That type comes from a getter in the body,
 * not from the constructor, so it takes no part in equals, hashCode or copy.
 */
package circlet.pipelines.api

import circlet.pipelines.common.api.ActionExecutionStatus
import circlet.pipelines.common.api.StepActionType

sealed class ContainerAction {
    abstract val stepExecutionId: String
    abstract val metaId: String
    /**
     * Display name and both timestamps are nullable, while status and finish state are always
     * present.
     */
    abstract val displayName: String?
    abstract val startTime: Long?
    abstract val finishTime: Long?
    abstract val finishState: ExecutionStepFinishStateDTO
    abstract val status: ActionExecutionStatus
    abstract val type: StepActionType

    data class ShellScript(
        override val stepExecutionId: String,
        override val metaId: String,
        override val displayName: String?,
        override val startTime: Long?,
        override val finishTime: Long?,
        override val status: ActionExecutionStatus,
        override val finishState: ExecutionStepFinishStateDTO
    ) : ContainerAction() {
        /**
         * Always SHELL_SCRIPT for this variant; it is computed on each read, not stored.
         */
        override val type: StepActionType
            get() = StepActionType.SHELL_SCRIPT
    }

    data class KotlinScript(
        override val stepExecutionId: String,
        override val metaId: String,
        override val displayName: String?,
        override val startTime: Long?,
        override val finishTime: Long?,
        override val status: ActionExecutionStatus,
        override val finishState: ExecutionStepFinishStateDTO
    ) : ContainerAction() {
        /**
         * Always KOTLIN_SCRIPT for this variant; it is computed on each read, not stored.
         */
        override val type: StepActionType
            get() = StepActionType.KOTLIN_SCRIPT
    }
}
