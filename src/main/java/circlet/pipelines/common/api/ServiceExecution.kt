/*
 * Identifies one service execution within a step of a graph execution.
 */
package circlet.pipelines.common.api

data class ServiceExecution(
    override val graphExecutionId: Long,
    override val stepExecutionId: Long,
    val serviceExecutionId: Long
) : StepExecutionBase()
