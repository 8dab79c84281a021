package circlet.client.api.impl

import circlet.client.api.PersonalDocuments
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()

/**
 * Each call builds a new proxy over this service, with calls routed through the shared personal
 * documents decorator collection.
 */
fun ApiService.personalDocuments() : PersonalDocuments {
    return PersonalDocumentsProxy(service = this,
    decorator = PersonalDocumentsApiDecorators)
}
