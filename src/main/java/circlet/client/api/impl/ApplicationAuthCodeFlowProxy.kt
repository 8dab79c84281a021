package circlet.client.api.impl

import circlet.client.api.apps.ApplicationAuthCodeFlow
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()

/**
 * Each call builds a new proxy over this service, always using the shared
 * ApplicationAuthCodeFlowApiDecorators collection.
 */
public fun ApiService.applicationAuthCodeFlow(): ApplicationAuthCodeFlow =
    ApplicationAuthCodeFlowProxy(this, ApplicationAuthCodeFlowApiDecorators)

/**
 * Sends the calls of ApplicationAuthCodeFlow under the "ApplicationAuthCodeFlow" service name; the first commit calls none of its methods.
 */
internal class ApplicationAuthCodeFlowProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : ApplicationAuthCodeFlow
