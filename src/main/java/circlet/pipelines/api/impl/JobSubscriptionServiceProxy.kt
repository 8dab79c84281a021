package circlet.pipelines.api.impl

import circlet.pipelines.api.JobSubscriptionService
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()

/**
 * Every call builds a new proxy over this ApiService, wired with the shared job subscription
 * decorator collection.
 */
public fun ApiService.jobSubscriptionService(): JobSubscriptionService =
    JobSubscriptionServiceProxy(this, JobSubscriptionServiceApiDecorators)

/**
 * The client side of JobSubscriptionService: calls go to the service of that name through [__service], each one inside [__decorator].
 */
internal class JobSubscriptionServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : JobSubscriptionService {
    init {
        __service.registerVersion("JobSubscriptionService", "2905d51d715172e74c979845400956887dfc0257")
    }
}
