/*
 * Records a worker problem; message, type and exit code are each nullable.
 */
package circlet.pipelines.api

data class ManagedWorkerProblemDTO(val message: String?, val type: String?, val exitCode: Int?)
