package circlet.client.api.impl

import circlet.client.api.PersonalDocuments
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

private val log: KLogger = KLoggers.logger()

/**
 * Each call builds a new proxy over this service, with calls routed through the shared personal
 * documents decorator collection.
 */
fun ApiService.personalDocuments() : PersonalDocuments {
    return PersonalDocumentsProxy(service = this,
    decorator = PersonalDocumentsApiDecorators)
}

/**
 * Sends each method under the "PersonalDocuments" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class PersonalDocumentsProxy(
    service: ApiService,
    decorator: ApiDecorator,
) : PersonalDocuments {
    // The factory passes the service and decorator by these parameter names.
    val __service: ApiService = service
    val __decorator: ApiDecorator = decorator
}
