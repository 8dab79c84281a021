package circlet.code.api

/**
 * Wraps an external check change as a pipelines flux event.
 */
data class ExternalCheckChangedEvent(val externalCheckDTO: ExternalCheckDTO) : PipelinesFluxEvent()
