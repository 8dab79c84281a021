package circlet.client.api.impl

import circlet.client.api.Hints
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

/**
 * The logger is declared here, but no function in this file writes to it.
 */
private val log: KLogger = KLoggers.logger { null }

/**
 * Every proxy built here shares the HintsApiDecorators collection.
 */
public fun ApiService.hints(): Hints {
    return HintsProxy(this, HintsApiDecorators)
}
