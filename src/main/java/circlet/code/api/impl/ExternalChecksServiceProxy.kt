package circlet.code.api.impl

import circlet.code.api.ExternalChecksService
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

/**
 * Logger private to this file; nothing shown here writes to it.
 */
private val log: KLogger = KLoggers.logger()

/**
 * Each call builds a new proxy over this ApiService.
 */
public fun ApiService.externalChecksService(): ExternalChecksService = ExternalChecksServiceProxy(this,
    ExternalChecksServiceApiDecorators)
