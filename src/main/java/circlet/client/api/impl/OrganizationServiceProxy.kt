package circlet.client.api.impl

import circlet.client.api.OrganizationService
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

private val log: KLogger = KLoggers.logger()
/**
 * Each call builds a new proxy bound to this ApiService, applying OrganizationServiceApiDecorators
 * to its calls.
 */
fun ApiService.organizationService(): OrganizationService = OrganizationServiceProxy(this, OrganizationServiceApiDecorators)
