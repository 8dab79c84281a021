package circlet.pipelines.api

import circlet.platform.api.Api

/**
 * The automation settings and state of projects.
 */
interface AutomationProjectSettingsService : Api
