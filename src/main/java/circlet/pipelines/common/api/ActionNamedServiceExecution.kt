/*
 * Identifies one named service run within a step action, keyed by its graph, step and action
 * execution ids.
 */
package circlet.pipelines.common.api

data class ActionNamedServiceExecution(
    override val graphExecutionId: Long,
    override val stepExecutionId: Long,
    override val stepExecutionActionId: Long,
    override val serviceName: String
) : StepExecutionBase(), ActionContainer, NamedServiceContainer
