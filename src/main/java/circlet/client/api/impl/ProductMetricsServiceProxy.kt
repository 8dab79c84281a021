package circlet.client.api.impl

import circlet.client.api.ProductMetricsService
import circlet.platform.client.ApiService

import libraries.klogging.KLoggers
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Logger for this file; nothing shown here writes to it.
 */
private val log = KLoggers.logger {  }

/**
 * Each call builds a new proxy over this ApiService, using the shared product metrics decorators.
 */
fun ApiService.productMetricsService(): ProductMetricsService = ProductMetricsServiceProxy(this, ProductMetricsServiceApiDecorators)

object ProductMetricsServiceApiDecorators : ApiDecoratorCollection()

/**
 * Sends each method under the "ProductMetricsService" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class ProductMetricsServiceProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : ProductMetricsService {
}
