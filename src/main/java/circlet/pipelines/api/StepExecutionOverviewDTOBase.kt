/*
 * Describes a pipeline step's execution overview as a sealed hierarchy with nested data classes
 * for container, Docker Compose and host steps. Each class overrides the shared display name,
 * environment, finish state, file-artifact and file-cache properties. Each reports a fixed
 * StepType, so callers can branch on either the subclass or `type`. Container also carries image,
 * args and entry point through ContainerBase, and Host carries requirements through
 * WithHostRequirements.
 */
package circlet.pipelines.api

import circlet.pipelines.common.api.StepType
import platform.common.ApiFlagAnnotation

sealed class StepExecutionOverviewDTOBase : FinishingExecutionOverviewDTOBase(), ExecutionOverviewDTOBase.WithEnvironment,
    ExecutionOverviewDTOBase.WithFileArtifacts {
    /**
     * Each subclass supplies this from a getter rather than a constructor parameter, so it is left
     * out of the generated equals, hashCode, copy and toString.
     */
    abstract val type: StepType

    /**
     * entryPoint defaults to null, so callers may omit it. workerDetails is declared here directly
     * rather than overriding an inherited property, and DockerCompose and Host repeat it the same
     * way.
     */
    data class Container(
        override val displayName: String?,
        override val image: String,
        override val environment: List<Pair<String, String>>,
        override val args: List<String>,
        override val entryPoint: String? = null,
        override val finishState: ExecutionStepFinishStateDTO,
        val workerDetails : WorkerDetails?,
        @ApiFlagAnnotation(cls = JobExecutionService.Flags.Initial::class) override val fileArtifactDetails: List<FileArtifactRuleDTO>?,
        @ApiFlagAnnotation(cls = JobExecutionService.Flags.Initial::class) override val fileCacheDetails: List<FileCacheRuleDTO>?,
        override val formattedMemoryMbRequirement: String?,
        override val formattedCpuMillisRequirement: String?
    ) : StepExecutionOverviewDTOBase(), ExecutionOverviewDTOBase.ContainerBase {
        /**
         * Recomputed on each read but always the same constant for this class.
         */
        override val type: StepType get() = StepType.CONTAINER
    }

    data class DockerCompose(
        override val displayName: String?,
        override val environment: List<Pair<String, String>>,
        override val finishState: ExecutionStepFinishStateDTO,
        val workerDetails : WorkerDetails?,
        @ApiFlagAnnotation(cls = JobExecutionService.Flags.Initial::class) override val fileArtifactDetails: List<FileArtifactRuleDTO>?,
        @ApiFlagAnnotation(cls = JobExecutionService.Flags.Initial::class) override val fileCacheDetails: List<FileCacheRuleDTO>?
    ) : StepExecutionOverviewDTOBase() {
        override val type: StepType get() = StepType.DOCKER_COMPOSE
    }

    /**
     * Host is the only kind here that carries requirements, through WithHostRequirements.
     */
    data class Host(
        override val displayName: String?,
        override val environment: List<Pair<String, String>>,
        override val finishState: ExecutionStepFinishStateDTO,
        val workerDetails: WorkerDetails?,
        override val requirements: HostRequirementsDTO,
        @ApiFlagAnnotation(cls = JobExecutionService.Flags.Initial::class) override val fileArtifactDetails: List<FileArtifactRuleDTO>?,
        @ApiFlagAnnotation(cls = JobExecutionService.Flags.Initial::class) override val fileCacheDetails: List<FileCacheRuleDTO>?
    ) : StepExecutionOverviewDTOBase(), ExecutionOverviewDTOBase.WithHostRequirements {
        override val type: StepType get() = StepType.HOST
    }
}
