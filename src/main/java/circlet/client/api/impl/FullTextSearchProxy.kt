package circlet.client.api.impl

import circlet.client.api.FullTextSearch
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger { null }

/**
 * Builds a new proxy on every call, tied to this ApiService and the shared
 * FullTextSearchApiDecorators collection.
 */
fun ApiService.fullTextSearch(): FullTextSearch = run {  FullTextSearchProxy(this, FullTextSearchApiDecorators) }
