/*
 * Identifies one action execution inside a step by its graph, step and action ids.
 */
package circlet.pipelines.common.api

data class StepExecutionAction(
    override val graphExecutionId: Long,
    override val stepExecutionId: Long,
    override val stepExecutionActionId: Long
) : StepExecutionBase(), ActionContainer
