package circlet.pipelines.api

import circlet.platform.api.Api

/**
 * The user's own subscriptions to the runs of jobs.
 */
interface JobPersonalSubscriptionService : Api
