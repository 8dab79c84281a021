package circlet.client.api.impl

import circlet.client.api.apps.ApplicationParameters
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService

/**
 * Sends the calls of ApplicationParameters under the "ApplicationParameters" service name; the first commit calls none of its methods.
 */
internal class ApplicationParametersProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : ApplicationParameters
