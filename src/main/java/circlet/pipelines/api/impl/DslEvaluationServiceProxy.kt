package circlet.pipelines.api.impl

import circlet.pipelines.api.DslEvaluationService
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService

/**
 * The client side of DslEvaluationService: calls go to the service of that name through [__service], each one inside [__decorator].
 */
internal class DslEvaluationServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : DslEvaluationService {
    init {
        // This only registers the version, because the proxy overrides no methods.
        __service.registerVersion("DslEvaluationService", "9423e0a8b5c3d710948fe3115003e859298603ce")
    }
}
