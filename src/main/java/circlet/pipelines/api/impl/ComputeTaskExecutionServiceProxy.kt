package circlet.pipelines.api.impl

import circlet.pipelines.api.ComputeTaskExecutionService
import circlet.platform.client.ApiService

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()

fun ApiService.computeTaskExecutionService(): ComputeTaskExecutionService {
    // Each call builds a new proxy over this ApiService, using the shared
    // ComputeTaskExecutionServiceApiDecorators collection.
    return ComputeTaskExecutionServiceProxy(this, ComputeTaskExecutionServiceApiDecorators)
}
