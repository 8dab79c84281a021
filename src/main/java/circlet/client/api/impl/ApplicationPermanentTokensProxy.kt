package circlet.client.api.impl

import circlet.client.api.auth.permanentTokens.ApplicationPermanentTokens
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()
/**
 * Each call builds a new proxy over this service, sharing the one decorator collection object.
 */
public fun ApiService.applicationPermanentTokens(): ApplicationPermanentTokens = ApplicationPermanentTokensProxy(this, ApplicationPermanentTokensApiDecorators)
