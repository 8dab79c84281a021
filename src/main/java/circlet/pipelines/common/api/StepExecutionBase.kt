package circlet.pipelines.common.api

/**
 * An execution inside a graph execution; the subtypes name what runs: a step, an action, or a service.
 */
sealed class StepExecutionBase {
    /**
     * Sealed, so every kind of execution is a subclass declared in this package and module. The
     * ids here are plain Long, not GraphExecId or StepExecId.
     */
    abstract val graphExecutionId: Long
    abstract val stepExecutionId: Long
}

/**
 * A graph execution, identified by its id alone.
 */
abstract class GraphExecutionBase {
    abstract val graphExecutionId: Long
}

/** The id of a graph execution. */
@JvmInline
value class GraphExecId(val value: Long)

/** The id of a container step execution. */
@JvmInline
value class StepExecId(val value: Long)
