package circlet.pipelines.api

import circlet.platform.api.Api

/**
 * Subscriptions of channels to the runs of jobs.
 */
interface JobSubscriptionService : Api
