package circlet.client.api.impl

import circlet.client.api.PermissionLegacy
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()

/**
 * Wraps this service in a proxy using the shared decorator collection and exposes only the
 * PermissionLegacy interface.
 */
fun ApiService.permissionLegacy() =
    PermissionLegacyProxy(this, PermissionLegacyApiDecorators) as PermissionLegacy
