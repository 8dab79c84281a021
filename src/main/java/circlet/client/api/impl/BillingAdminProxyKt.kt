package circlet.client.api.impl

import circlet.client.api.BillingAdmin
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger { null }

/**
 * Each call returns a new proxy bound to this service and the shared BillingAdminApiDecorators.
 */
fun ApiService.billingAdmin() : BillingAdmin = BillingAdminProxy(this, BillingAdminApiDecorators)
