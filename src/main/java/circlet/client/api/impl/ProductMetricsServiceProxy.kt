package circlet.client.api.impl

import circlet.client.api.ProductMetricsService
import circlet.platform.client.ApiService

import libraries.klogging.KLoggers

/**
 * Logger for this file; nothing shown here writes to it.
 */
private val log = KLoggers.logger {  }

/**
 * Each call builds a new proxy over this ApiService, using the shared product metrics decorators.
 */
fun ApiService.productMetricsService(): ProductMetricsService = ProductMetricsServiceProxy(this, ProductMetricsServiceApiDecorators)
