/*
 * Gives an ApiService an ApplicationParameters client by wrapping the service in an
 * ApplicationParametersProxy with the ApplicationParametersApiDecorators singleton.
 */
@file:JvmName("ApplicationParametersProxyKt")

package circlet.client.api.impl

import circlet.client.api.apps.ApplicationParameters
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger { null }
fun ApiService.applicationParameters(): ApplicationParameters {
    val decorator = ApplicationParametersApiDecorators
    // Each call builds a new proxy, but all proxies share the one decorator object.
    val proxy = ApplicationParametersProxy(this, decorator)
    return proxy
}
