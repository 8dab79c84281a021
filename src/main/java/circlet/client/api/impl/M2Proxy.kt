package circlet.client.api.impl

import circlet.client.api.M2
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Logger for this file; the lambda supplies no name, so naming is left to KLoggers.
 */
private val log: KLogger = KLoggers.logger { null }

/**
 * Each call builds a new M2Proxy over this service, applying the M2ApiDecorators collection.
 */
public fun ApiService.m2(): M2 = M2Proxy(this, M2ApiDecorators)

object M2ApiDecorators : ApiDecoratorCollection()

/**
 * Sends each method under the "M2" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class M2Proxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : M2 {
}
