package circlet.pipelines.api

import circlet.pipelines.messages.ServiceMessage

/**
 * The service messages of one step execution of a graph execution.
 */
data class ExecutionMessages(val graphExecutionId: Long, val stepExecutionId: Long, val messages: List<ServiceMessage>)
