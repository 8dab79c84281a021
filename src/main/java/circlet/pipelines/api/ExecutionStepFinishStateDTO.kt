/*
 * Outcome of a finished execution step; only the exit code is required.
 */
package circlet.pipelines.api

data class ExecutionStepFinishStateDTO(
    val exitCode: ExitCode,
    val reason: String? = null,
    val credits: Double? = null,
    val workerType: String? = null,
    val workerId: String? = null
)
