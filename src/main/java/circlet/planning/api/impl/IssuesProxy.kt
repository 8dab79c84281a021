package circlet.planning.api.impl

import circlet.planning.Issues
import circlet.platform.client.ApiService
import libraries.klogging.KLoggers

private val log = KLoggers.logger()

/**
 * Each call builds a new proxy wrapped with IssuesApiDecorators.
 */
fun ApiService.issues(): Issues = IssuesProxy(this, IssuesApiDecorators)
