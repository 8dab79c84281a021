package circlet.pipelines.api.impl

import circlet.pipelines.api.AutomationProjectSettingsService
import circlet.platform.client.ApiService

import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

/**
 * Builds a new proxy on every call, wired with the shared decorator collection.
 */
fun ApiService.automationProjectSettingsService(): AutomationProjectSettingsService =
        AutomationProjectSettingsServiceProxy(this, AutomationProjectSettingsServiceApiDecorators)

private val log: KLogger = KLoggers.logger()
