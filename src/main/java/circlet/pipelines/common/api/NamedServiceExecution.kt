/*
 * Identifies a named service within a step by graph execution id, step execution id and service
 * name.
 */
package circlet.pipelines.common.api

data class NamedServiceExecution(
    override val graphExecutionId: Long,
    override val stepExecutionId: Long,
    override val serviceName: String
) : StepExecutionBase(), NamedServiceContainer
