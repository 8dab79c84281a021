package circlet.pipelines.api.impl

import circlet.pipelines.api.AutomationInternalSchedulerStatsService
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()

/**
 * Each call builds a new proxy bound to this ApiService, wired with the scheduler stats decorator
 * collection.
 */
fun ApiService.automationInternalSchedulerStatsService() : AutomationInternalSchedulerStatsService = AutomationInternalSchedulerStatsServiceProxy(this, AutomationInternalSchedulerStatsServiceApiDecorators)
