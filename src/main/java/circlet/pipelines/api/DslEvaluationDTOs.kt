package circlet.pipelines.api

import circlet.pipelines.common.api.TraceLevel

/**
 * The latest evaluation of an automation script, or none.
 */
sealed class AbstractDslEvaluationDTO {
    /**
     * Names the evaluated script by repository, branch, commit and blob, and gives the
     * evaluation's status and id.
     */
    data class DslEvaluationDTO(
        val repoName: String,
        val branch: String,
        val commit: String,
        val blob: String,
        val status: DslEvaluationStatus,
        val evaluationId: String
    ) : AbstractDslEvaluationDTO()

    /**
     * Stands for no evaluation, so callers get no null.
     */
    object NoEvaluationDTO : AbstractDslEvaluationDTO()
}

/**
 * Where the script runtime is published, as Maven coordinates.
 */
data class MavenCoordinates(val groupId: String, val artifactId: String, val version: String)

/**
 * One line of an execution's trace.
 */
data class TracingLine(val timestampMs: Long, val source: TracingSource, val level: TraceLevel, val message: String)

/**
 * What a trace line is about.
 */
sealed class TracingSource {
    object GraphExecution : TracingSource()

    /**
     * Only step lines carry a step id and description; graph and commit lines carry nothing.
     */
    data class StepExecution(val id: String, val desc: String) : TracingSource()

    object Commit : TracingSource()
}
