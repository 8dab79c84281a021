// Stand-in for the remote-development host's connection-provider API (host classes, not served by any registry):
// only the members this plug-in calls or implements.
package com.jetbrains.gateway.api

import com.intellij.openapi.Disposable
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** Opens connections that the host is asked for by a link's parameters. */
interface GatewayConnectionProvider {
    fun isApplicable(parameters: Map<String, String>): Boolean

    suspend fun connect(parameters: Map<String, String>, requestor: ConnectionRequestor): GatewayConnectionHandle?
}

/** Who asked the host for a connection. */
enum class ConnectionRequestor {
    Local,
    Link
}

/** A started connection; it lasts as long as its lifetime. */
abstract class GatewayConnectionHandle(private val lifetimeDefinition: LifetimeDefinition) {
    val lifetime: Lifetime get() = lifetimeDefinition

    abstract fun getTitle(): String

    open fun hideToTrayOnStart(): Boolean = false

    open fun customComponentProvider(lifetime: Lifetime): CustomConnectionFrameComponentProvider? = null

    /** The connection's own window, when it has one instead of the host's. */
    open fun customConnectionFrame(): Disposable? = null

    fun terminate() {
        lifetimeDefinition.terminate()
    }
}
