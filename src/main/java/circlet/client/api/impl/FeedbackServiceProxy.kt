package circlet.client.api.impl

import circlet.client.api.FeedbackService
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()

/**
 * Each call builds a new proxy over this ApiService, always wired to FeedbackServiceApiDecorators.
 */
public fun ApiService.feedbackService(): FeedbackService = FeedbackServiceProxy(this, FeedbackServiceApiDecorators)
