package circlet.pipelines.api

import circlet.platform.api.Api

/**
 * Statistics of the automation scheduler, for the organization's administrators.
 */
interface AutomationInternalSchedulerStatsService : Api
