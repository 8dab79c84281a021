/*
 * API contract for fetching the model that describes the available HTTP APIs. getModel is bound to
 * a GET on the resource root and has no parameter defaults.
 */
package circlet.client.api.httpApi

import circlet.platform.api.Api
import circlet.platform.api.Ref
import circlet.platform.api.annotations.DefaultParameterValues
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.annotations.Rest
import circlet.platform.api.annotations.Rights
import circlet.platform.api.httpApi.HA_Dto
import circlet.platform.api.httpApi.HA_Model

@HttpApi(resource = "http-api-model", displayPlural = "HTTP API Model")
interface HttpApiModelService : Api {
    @Rest.Get("", displayName = "Get HTTP API model")
    @HttpApiDoc("Get the HTTP API model that describes the available HTTP APIs")
    @Rights()
    @DefaultParameterValues(params = [])
    suspend fun getModel(): HA_Model
    /**
     * Unlike getModel, it carries no REST or rights annotation, and it returns a reference to one
     * DTO.
     */
    suspend fun getModelForClass(className: String): Ref<HA_Dto>
}
