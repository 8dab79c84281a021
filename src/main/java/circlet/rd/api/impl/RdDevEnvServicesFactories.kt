/*
 * Extension factories that turn an ApiService into typed clients of the dev environment, dev
 * configuration and instance type services. Each service's proxy is paired with that service's own
 * decorator collection object.
 */
package circlet.rd.api.impl

import circlet.platform.client.ApiDecoratorCollection
import circlet.platform.client.ApiService
import circlet.rd.api.spaceport.RdDevConfigurationsService
import circlet.rd.api.spaceport.RdDevEnvService
import circlet.rd.api.spaceport.RdInstanceTypesService

/**
 * Each of these objects is handed to every proxy its factory builds, so all proxies of one service
 * share it.
 */
object RdDevEnvServiceApiDecorators : ApiDecoratorCollection()

object RdDevConfigurationsServiceApiDecorators : ApiDecoratorCollection()

object RdInstanceTypesServiceApiDecorators : ApiDecoratorCollection()

/**
 * Each call builds a new proxy over this ApiService.
 */
fun ApiService.rdDevEnvService(): RdDevEnvService = RdDevEnvServiceProxy(this, RdDevEnvServiceApiDecorators)

fun ApiService.rdDevConfigurationsService(): RdDevConfigurationsService =
    RdDevConfigurationsServiceProxy(this, RdDevConfigurationsServiceApiDecorators)

fun ApiService.rdInstanceTypesService(): RdInstanceTypesService = RdInstanceTypesServiceProxy(this, RdInstanceTypesServiceApiDecorators)
