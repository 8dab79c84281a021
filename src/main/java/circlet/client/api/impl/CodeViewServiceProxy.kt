package circlet.client.api.impl

import circlet.client.api.CodeViewService
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger { null }

/**
 * Extension entry point that builds a proxy over this service, passing the shared
 * CodeViewServiceApiDecorators collection rather than a fresh one.
 */
fun ApiService.codeViewService() : CodeViewService = CodeViewServiceProxy(this, CodeViewServiceApiDecorators)
