package circlet.pipelines.api.impl

import circlet.pipelines.api.AutomationInternalSchedulerStatsService
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()

/**
 * Each call builds a new proxy bound to this ApiService, wired with the scheduler stats decorator
 * collection.
 */
fun ApiService.automationInternalSchedulerStatsService() : AutomationInternalSchedulerStatsService = AutomationInternalSchedulerStatsServiceProxy(this, AutomationInternalSchedulerStatsServiceApiDecorators)

/**
 * The client side of AutomationInternalSchedulerStatsService: calls go to the service of that name through [__service], each one inside [__decorator].
 */
internal class AutomationInternalSchedulerStatsServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : AutomationInternalSchedulerStatsService {
    init {
        __service.registerVersion("AutomationInternalSchedulerStatsService", "eef527196e3c97e4ab39da04624e435a839cbb0f")
    }
}
