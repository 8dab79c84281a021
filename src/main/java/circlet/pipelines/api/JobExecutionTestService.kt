package circlet.pipelines.api

import circlet.platform.api.Api

/**
 * The test results that job runs reported.
 */
interface JobExecutionTestService : Api
