/*
 * Models a pipeline step as one of three closed variants, each fixing its step type and the
 * requirements shape it accepts.
 */
package circlet.pipelines.types

import circlet.pipelines.common.api.StepType

sealed class StepMetaBaseDTO {
    abstract val metaId: String
    abstract val displayName: String
    abstract val type: StepType
    abstract val requirements: StepRequirementsDTO

    /**
     * Host and DockerCompose both take host requirements, which add an OS constraint.
     */
    data class Host(
        override val metaId: String,
        override val displayName: String,
        override val requirements: StepRequirementsDTO.HostRequirements
    ) : StepMetaBaseDTO() {
        /**
         * Because type is declared in the class body, it is left out of the generated equals, copy
         * and toString.
         */
        override val type: StepType
            get() = StepType.HOST
    }

    data class DockerCompose(
        override val metaId: String,
        override val displayName: String,
        override val requirements: StepRequirementsDTO.HostRequirements
    ) : StepMetaBaseDTO() {
        override val type: StepType
            get() = StepType.DOCKER_COMPOSE
    }

    data class Container(
        override val metaId: String,
        override val displayName: String,
        val image: String,
        val entryPoint: String?,
        override val requirements: StepRequirementsDTO.ContainerRequirements
    ) : StepMetaBaseDTO() {
        override val type: StepType
            get() = StepType.CONTAINER
    }
}
