/*
 * Wraps a step execution DTO as a pipelines flux event.
 */
package circlet.pipelines.api

data class WorkerExecutionStepStatusChangedEvent(val execution: WorkerExecutionStepDTO) : PipelinesFluxEvent()
