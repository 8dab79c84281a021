package circlet.pipelines.api.impl

import circlet.pipelines.api.JobPersonalSubscriptionService
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

private val log: KLogger = KLoggers.logger()

/**
 * Every call builds a new proxy over this service with the shared empty decorators.
 */
fun ApiService.jobPersonalSubscriptionService(): JobPersonalSubscriptionService {
    return JobPersonalSubscriptionServiceProxy(this, JobPersonalSubscriptionServiceApiDecorators)
}

/**
 * The client side of JobPersonalSubscriptionService: calls go to the service of that name through [__service], each one inside [__decorator].
 */
internal class JobPersonalSubscriptionServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : JobPersonalSubscriptionService {
    init {
        __service.registerVersion("JobPersonalSubscriptionService", "5e31772f5171cbba1a7e9962b782702fbd3c1adf")
    }
}
