package circlet.client.api.impl

import circlet.client.api.apps.Applications
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import libraries.klogging.KLoggers

private val log = KLoggers.logger { null }

/**
 * Each call builds a new proxy over this service, with the shared ApplicationsApiDecorators.
 */
fun ApiService.applications(): Applications {
    return ApplicationsProxy(this, ApplicationsApiDecorators)
}

/**
 * Sends the calls of Applications under the "Applications" service name; the first commit calls none of its methods.
 */
internal class ApplicationsProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : Applications
