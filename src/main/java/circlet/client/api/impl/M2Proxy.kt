package circlet.client.api.impl

import circlet.client.api.M2
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

/**
 * Logger for this file; the lambda supplies no name, so naming is left to KLoggers.
 */
private val log: KLogger = KLoggers.logger { null }

/**
 * Each call builds a new M2Proxy over this service, applying the M2ApiDecorators collection.
 */
public fun ApiService.m2(): M2 = M2Proxy(this, M2ApiDecorators)
