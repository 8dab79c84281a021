/*
 * Pairs a worker with its instance, which may be null.
 */
package circlet.pipelines.api

data class ManagedWorkerFullDTO(val workerDTO: ManagedWorkerDTO, val workerInstanceDTO: ManagedWorkerInstanceDTO?)
