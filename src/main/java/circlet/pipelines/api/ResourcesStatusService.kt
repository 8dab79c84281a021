package circlet.pipelines.api

import circlet.platform.api.Api

/**
 * Whether jobs, runs and steps have the workers they need.
 */
interface ResourcesStatusService : Api
