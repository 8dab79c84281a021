/*
 * Adds an extension so any ApiService can produce a ComputePoolsService proxy.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ComputePoolsService
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger { null }

fun ApiService.computePoolsService() : ComputePoolsService {
    // Every call builds a new proxy that uses the shared ComputePoolsServiceApiDecorators object.
    return ComputePoolsServiceProxy(this, ComputePoolsServiceApiDecorators)
}
