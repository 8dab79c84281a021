/*
 * Adds an extension on ApiService that wraps the service in a ResourcesStatusServiceProxy set up
 * with ResourcesStatusServiceApiDecorators.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ResourcesStatusService
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

private val log : KLogger = KLoggers.logger()

/**
 * Every call builds a new proxy.
 */
public fun ApiService.resourcesStatusService(): ResourcesStatusService{
    return ResourcesStatusServiceProxy(this, ResourcesStatusServiceApiDecorators);
}
