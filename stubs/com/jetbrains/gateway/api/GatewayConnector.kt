// Stand-in for the remote-development host's connector API (host classes, not served by any registry): only the
// members this plug-in calls or implements.
package com.jetbrains.gateway.api

import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Component
import javax.swing.Icon
import javax.swing.JComponent

/** A connector the host shows as a tile: picking it opens the view that [createView] gives. */
interface GatewayConnector {
    val icon: Icon
    val title: String
    val actionText: String
    val description: String
    val documentationAction: GatewayConnectorDocumentationPage? get() = null

    fun isAvailable(): Boolean

    fun createView(lifetime: Lifetime): GatewayConnectorView

    /** The tab of recent connections; the callback replaces the tab's content. */
    fun getRecentConnections(setContentCallback: (Component) -> Unit): GatewayRecentConnections? = null

    fun getConnectorId(): String
}

/** What the host shows when the connector is picked. */
interface GatewayConnectorView {
    val component: JComponent
}

/** A view that is an action: the host runs it instead of showing a component. */
interface GatewayConnectorAction : GatewayConnectorView {
    fun invoke()

    override val component: JComponent get() = throw UnsupportedOperationException("An action has no component")
}

/** The link the connector tile offers to its documentation. */
class GatewayConnectorDocumentationPage(val url: String)

/** A tab of recent connections on the host's welcome screen. */
interface GatewayRecentConnections {
    fun createRecentsView(lifetime: Lifetime): JComponent
}
