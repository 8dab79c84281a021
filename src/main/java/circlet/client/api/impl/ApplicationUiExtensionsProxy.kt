package circlet.client.api.impl

import circlet.client.api.apps.ApplicationUiExtensions
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()
/**
 * Creates a fresh UI extensions proxy per call, sharing one decorator collection.
 */
public fun ApiService.applicationUiExtensions(): ApplicationUiExtensions = ApplicationUiExtensionsProxy(this, ApplicationUiExtensionsApiDecorators)

/**
 * Sends the calls of ApplicationUiExtensions under the "ApplicationUiExtensions" service name; the first commit calls none of its methods.
 */
internal class ApplicationUiExtensionsProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : ApplicationUiExtensions
