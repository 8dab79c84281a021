package circlet.pipelines.api.impl

import circlet.pipelines.api.JobPersonalSubscriptionService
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
