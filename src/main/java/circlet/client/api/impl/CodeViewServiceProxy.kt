package circlet.client.api.impl

import circlet.client.api.CodeViewService
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

private val log: KLogger = KLoggers.logger { null }

/**
 * Extension entry point that builds a proxy over this service, passing the shared
 * CodeViewServiceApiDecorators collection rather than a fresh one.
 */
fun ApiService.codeViewService() : CodeViewService = CodeViewServiceProxy(this, CodeViewServiceApiDecorators)

object CodeViewServiceApiDecorators : ApiDecoratorCollection()

/**
 * Sends each method under the "CodeViewService" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class CodeViewServiceProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : CodeViewService {
}
