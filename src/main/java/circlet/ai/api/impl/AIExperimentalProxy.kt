package circlet.ai.api.impl

import circlet.ai.api.AIExperimental
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

private val log: KLogger = KLoggers.logger()

/**
 * Each call builds a new proxy bound to this service, using AIExperimentalApiDecorators.
 */
fun ApiService.aIExperimental(): AIExperimental {
    return AIExperimentalProxy(this, AIExperimentalApiDecorators)
}
