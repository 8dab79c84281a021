package circlet.pipelines.api.impl

import circlet.pipelines.api.LogService
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

/**
 * Each call builds a new proxy over this service, decorated by LogServiceApiDecorators.
 */
public fun ApiService.logService(): LogService = LogServiceProxy(this, LogServiceApiDecorators)

private val log : KLogger = KLoggers.logger()
