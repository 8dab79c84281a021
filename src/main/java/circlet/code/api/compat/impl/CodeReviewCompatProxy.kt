package circlet.code.api.compat.impl

import circlet.code.api.compat.CodeReviewCompat
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

@Suppress("unused")
private val log: KLogger = KLoggers.logger { null }

/**
 * Every call creates a new proxy over this service, always with the shared
 * CodeReviewServiceApiDecorators.
 */
fun ApiService.codeReviewCompat(): CodeReviewCompat = CodeReviewCompatProxy(this, CodeReviewServiceApiDecorators)
