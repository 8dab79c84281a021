/*
 * Event for the pipelines flux that carries a job execution whose status changed.
 */
package circlet.pipelines.api

data class ExecutionStatusChangedEvent(val execution: JobExecutionDTO): PipelinesFluxEvent()
