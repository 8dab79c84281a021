package circlet.pipelines.api.impl

import circlet.pipelines.api.JobSubscriptionService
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
