package circlet.client.api.impl

import circlet.client.api.apps.Applications
import circlet.platform.client.ApiService
import libraries.klogging.KLoggers

private val log = KLoggers.logger { null }

/**
 * Each call builds a new proxy over this service, with the shared ApplicationsApiDecorators.
 */
fun ApiService.applications(): Applications {
    return ApplicationsProxy(this, ApplicationsApiDecorators)
}
