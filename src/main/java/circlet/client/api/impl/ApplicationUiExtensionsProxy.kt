package circlet.client.api.impl

import circlet.client.api.apps.ApplicationUiExtensions
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()
/**
 * Creates a fresh UI extensions proxy per call, sharing one decorator collection.
 */
public fun ApiService.applicationUiExtensions(): ApplicationUiExtensions = ApplicationUiExtensionsProxy(this, ApplicationUiExtensionsApiDecorators)
