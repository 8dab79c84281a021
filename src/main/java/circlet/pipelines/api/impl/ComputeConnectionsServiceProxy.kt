package circlet.pipelines.api.impl

import circlet.pipelines.api.ComputeConnectionsService
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

/**
 * Every call builds a new proxy over this ApiService, with ComputeConnectionsServiceApiDecorators
 * applied to its calls.
 */
fun ApiService.computeConnectionsService(): ComputeConnectionsService {
    return ComputeConnectionsServiceProxy(this, ComputeConnectionsServiceApiDecorators)
}

private val log: KLogger = KLoggers.logger()
