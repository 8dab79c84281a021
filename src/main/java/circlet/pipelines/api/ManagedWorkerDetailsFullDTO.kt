/*
 * Bundles worker details, optional instance details and step executions into one record.
 */
package circlet.pipelines.api

data class ManagedWorkerDetailsFullDTO(
    val workerDTO: ManagedWorkerDetailsDTO,
    val workerInstanceDTO: ManagedWorkerInstanceDetailsDTO?,
    val stepExecutions: List<ManagedWorkerStepDTO>
)
