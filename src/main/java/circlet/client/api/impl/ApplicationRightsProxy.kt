package circlet.client.api.impl

import circlet.client.api.apps.ApplicationRights
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()
/**
 * Creates a fresh rights proxy per call, sharing one decorator collection.
 */
public fun ApiService.applicationRights(): ApplicationRights = ApplicationRightsProxy(this, ApplicationRightsApiDecorators)
