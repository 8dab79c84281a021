package circlet.code.api.impl

import circlet.code.api.CodeViewInternalService
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

/**
 * Logger private to this file; nothing shown here writes to it.
 */
private val log: KLogger = KLoggers.logger()

/**
 * Each call builds a new proxy bound to this ApiService.
 */
public fun ApiService.codeViewInternalService(): CodeViewInternalService =
    CodeViewInternalServiceProxy(this, CodeViewInternalServiceApiDecorators)
