package circlet.pipelines.api

import circlet.platform.api.Api

/**
 * The evaluations of the automation scripts of repositories.
 */
interface DslEvaluationService : Api
