/*
 * Gives an ApiService an ApplicationPasswords client by wrapping the service in an
 * ApplicationPasswordsProxy with the ApplicationPasswordsApiDecorators singleton.
 */
@file:JvmName("ApplicationPasswordsProxyKt")

package circlet.client.api.impl

import circlet.client.api.auth.twoFA.ApplicationPasswords
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger { null }
fun ApiService.applicationPasswords(): ApplicationPasswords {
    val decorator = ApplicationPasswordsApiDecorators
    // Each call builds a new proxy, but all proxies share the one decorator object.
    val proxy = ApplicationPasswordsProxy(this, decorator)
    return proxy
}
