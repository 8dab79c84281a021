package circlet.code.api.impl

import circlet.code.api.CodeIssuesService
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()

/**
 * Each call creates a new proxy bound to this ApiService, always using
 * CodeIssuesServiceApiDecorators.
 */
public fun ApiService.codeIssuesService(): CodeIssuesService =
    CodeIssuesServiceProxy(this, CodeIssuesServiceApiDecorators)
