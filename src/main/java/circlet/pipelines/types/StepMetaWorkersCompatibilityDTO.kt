/*
 * Pairs one step description with a list of worker compatibility entries.
 */
package circlet.pipelines.types

data class StepMetaWorkersCompatibilityDTO(
    val stepMetaBaseDTO: StepMetaBaseDTO,
    val workerCompatibilityDTO: List<WorkerCompatibilityDTO>
)
