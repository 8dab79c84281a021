package circlet.pipelines.api.impl

import circlet.pipelines.api.WorkerService
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService

/**
 * The client side of WorkerService: calls go to the service of that name through [__service], each one inside [__decorator].
 */
internal class WorkerServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : WorkerService {
    init {
        // Registers the service name with its version hash once, when the proxy is constructed.
        __service.registerVersion("WorkerService", "2a3eac38c5b099d887a73bc8bb1a00700d4d773d")
    }
}
