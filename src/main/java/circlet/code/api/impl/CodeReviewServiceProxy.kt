package circlet.code.api.impl

import circlet.code.api.CodeReviewService
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()

/**
 * Each call builds a new proxy over this ApiService, using the CodeReviewServiceApiDecorators
 * collection.
 */
fun ApiService.codeReviewService(): CodeReviewService =
    CodeReviewServiceProxy(this, CodeReviewServiceApiDecorators)
