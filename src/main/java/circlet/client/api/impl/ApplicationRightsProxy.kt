package circlet.client.api.impl

import circlet.client.api.apps.ApplicationRights
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()
/**
 * Creates a fresh rights proxy per call, sharing one decorator collection.
 */
public fun ApiService.applicationRights(): ApplicationRights = ApplicationRightsProxy(this, ApplicationRightsApiDecorators)

/**
 * Sends the calls of ApplicationRights under the "ApplicationRights" service name; the first commit calls none of its methods.
 */
internal class ApplicationRightsProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : ApplicationRights
