package circlet.pipelines.api.impl

import circlet.pipelines.api.ResourcesStatusService
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService

/**
 * The client side of ResourcesStatusService: calls go to the service of that name through [__service], each one inside [__decorator].
 */
internal class ResourcesStatusServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : ResourcesStatusService {
    init {
        // Registers the service name with its version hash once, when the proxy is constructed.
        __service.registerVersion("ResourcesStatusService", "9ba0977c032522f8230af13b59217f886aec86a1")
    }
}
