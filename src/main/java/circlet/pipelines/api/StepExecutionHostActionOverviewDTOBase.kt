/*
 * Describes a step action run directly on a host as one of three sealed records: a shell script, a
 * Kotlin script or Docker Compose. Each record carries host requirements through the
 * WithHostRequirements contract and reports its own action kind through type. Callers can switch
 * on either the subclass or type.
 */
package circlet.pipelines.api

import circlet.pipelines.common.api.StepActionType
import platform.common.ApiFlagAnnotation

sealed class StepExecutionHostActionOverviewDTOBase : StepExecutionActionOverviewDTOBase(), ExecutionOverviewDTOBase.WithHostRequirements {
    /**
     * Each subclass returns a fixed constant from a getter declared in its body. Because it is not
     * a constructor parameter, it stays out of the data class equals, hashCode, copy and toString.
     */
    abstract val type: StepActionType

    data class ShellScript(
            override val displayName: String?,
            override val finishState: ExecutionStepFinishStateDTO,
            override val requirements: HostRequirementsDTO,
            override val content: String?,
            override val location: String?,
            override val args: List<String>
    ) : StepExecutionHostActionOverviewDTOBase(), CommonShellScriptActionOverview {
        /**
         * A getter rather than a stored field, so every instance reports the same value.
         */
        override val type: StepActionType
            get() = StepActionType.SHELL_SCRIPT
    }

    data class KotlinScript(
            override val displayName: String?,
            override val finishState: ExecutionStepFinishStateDTO,
            override val requirements: HostRequirementsDTO
    ) : StepExecutionHostActionOverviewDTOBase(), CommonKotlinScriptActionOverview {
        override val type: StepActionType
            get() = StepActionType.KOTLIN_SCRIPT
    }

    /**
     * Only this subclass carries the annotation, and it links the record to the HostActionSupport
     * flag class of ComputeTaskExecutionService.
     */
    @ApiFlagAnnotation(cls = ComputeTaskExecutionService.Flags.HostActionSupport::class)
    data class DockerCompose(
            override val displayName: String?,
            override val finishState: ExecutionStepFinishStateDTO,
            override val requirements: HostRequirementsDTO
    ) : StepExecutionHostActionOverviewDTOBase(), CommonDockerComposeActionOverview {
        override val type: StepActionType
            get() = StepActionType.DOCKER_COMPOSE
    }
}
