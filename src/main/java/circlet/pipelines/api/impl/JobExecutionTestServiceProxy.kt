package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionTestService
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService

/**
 * The client side of JobExecutionTestService: calls go to the service of that name through [__service], each one inside [__decorator].
 */
internal class JobExecutionTestServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : JobExecutionTestService {
    init {
        // This only registers the version, because the proxy overrides no methods.
        __service.registerVersion("JobExecutionTestService", "7099299175a6405c9ffc0ce25fa6cbd5c1c6ee04")
    }
}
