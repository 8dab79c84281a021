/*
 * Announces a changed external check as a pipelines flux event.
 */
package circlet.code.api

import circlet.pipelines.api.PipelinesFluxEvent

data class ExternalCheckChangedEvent(val externalCheckDTO: ExternalCheckDTO) : PipelinesFluxEvent()
