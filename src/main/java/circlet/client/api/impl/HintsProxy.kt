package circlet.client.api.impl

import circlet.client.api.Hints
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
 * The logger is declared here, but no function in this file writes to it.
 */
private val log: KLogger = KLoggers.logger { null }

/**
 * Every proxy built here shares the HintsApiDecorators collection.
 */
public fun ApiService.hints(): Hints {
    return HintsProxy(this, HintsApiDecorators)
}

object HintsApiDecorators : ApiDecoratorCollection()

/**
 * Sends each method under the "Hints" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class HintsProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : Hints {
}
