package circlet.pipelines.api.impl

import circlet.pipelines.api.AutomationProjectSettingsService
import circlet.platform.client.ApiDecorator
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

/**
 * The client side of AutomationProjectSettingsService: calls go to the service of that name through [__service], each one inside [__decorator].
 */
internal class AutomationProjectSettingsServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : AutomationProjectSettingsService {
    init {
        __service.registerVersion("AutomationProjectSettingsService", "c0b324865319ca68f92a1df60180e76fbb5151e2")
    }
}
