/*
 * Groups a step execution's metadata with per-worker compatibility entries.
 */
package circlet.pipelines.types

data class StepWorkersCompatibilityDTO(
    val stepExecutionId: String,
    val stepMetaBaseDTO: StepMetaBaseDTO,
    val workerCompatibilityDTO: List<WorkerCompatibilityDTO>
)
