/*
 * Identifies a step execution by its graph execution id and step execution id.
 */
package circlet.pipelines.common.api

data class StepExecution(
        override val graphExecutionId: Long,
        override val stepExecutionId: Long
) : StepExecutionBase() {
}
