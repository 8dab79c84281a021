package circlet.client.api.impl

import circlet.client.api.auth.mobileTokens.AuthorizationQRCodes
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger { null }

/**
 * Each call builds a new proxy over this service, wired to the shared
 * AuthorizationQRCodesApiDecorators collection.
 */
fun ApiService.authorizationQRCodes() : AuthorizationQRCodes = AuthorizationQRCodesProxy(this, AuthorizationQRCodesApiDecorators)
