package circlet.client.api.impl

import circlet.client.api.Documents
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger { null }

/**
 * Every proxy built here gets the shared DocumentsApiDecorators collection rather than a new one.
 */
fun ApiService.documents(): Documents {
    return DocumentsProxy(this, DocumentsApiDecorators)
}
