/*
 * Defines the two closed requirement shapes a step can carry; both hold worker tags and resource
 * needs, and only the host form adds an OS requirement.
 */
package circlet.pipelines.types

sealed class StepRequirementsDTO {

    abstract val workerTags: WorkerTagsRequirementsDTO
    abstract val resource: ResourceRequirementsDTO

    data class HostRequirements(
        override val workerTags: WorkerTagsRequirementsDTO,
        val os: OSRequirementsDTO,
        override val resource: ResourceRequirementsDTO
    ) : StepRequirementsDTO()

    data class ContainerRequirements(
        override val workerTags: WorkerTagsRequirementsDTO,
        override val resource: ResourceRequirementsDTO
    ) : StepRequirementsDTO()
}
