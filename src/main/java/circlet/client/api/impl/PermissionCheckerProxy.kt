package circlet.client.api.impl

import circlet.client.api.PermissionChecker
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

private val log: KLogger = KLoggers.logger()

/**
 * Builds a PermissionChecker over this service, wired to the shared PermissionCheckerApiDecorators
 * collection.
 */
fun ApiService.permissionChecker(): PermissionChecker = PermissionCheckerProxy(this, PermissionCheckerApiDecorators)
