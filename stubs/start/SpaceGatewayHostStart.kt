// Stand-in for the host that loads the connector (not part of the plug-in): it does only the host's part.
// Without arguments it shows a tile (icon, title, description, docs link) for each connector the plug-in offers and,
// on its action, the view that createView returns (or runs the action it returns) beside the tab that
// getRecentConnections returns.
// With link parameters (key=value arguments, or one link whose query or fragment holds them) it asks the
// connection providers and shows the frame of the connection they return.
package start

import com.intellij.ide.BrowserUtil
import com.intellij.space.gateway.SpaceGatewayConnector
import com.intellij.space.gateway.spaceport.SpaceportGatewayConnector
import com.intellij.space.gateway.web.flow.SpaceGatewayWorkspaceConnectionProvider
import com.intellij.space.gateway.web.flow.v2.SpaceOpenInIdeConnectionProvider
import com.jetbrains.gateway.api.ConnectionRequestor
import com.jetbrains.gateway.api.CustomConnectionFrameContext
import com.jetbrains.gateway.api.GatewayConnectionHandle
import com.jetbrains.gateway.api.GatewayConnector
import com.jetbrains.gateway.api.GatewayConnectorAction
import com.jetbrains.gateway.connection.GatewayConnectionFrameManager
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.awt.BorderLayout
import java.awt.Component
import java.awt.FlowLayout
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import java.net.URI
import java.net.URLDecoder
import javax.swing.BoxLayout
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JFrame
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JTabbedPane
import javax.swing.SwingUtilities
import javax.swing.WindowConstants
import javax.swing.border.EmptyBorder
import kotlin.system.exitProcess
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>) {
  val parameters = linkParameters(args)
  if (parameters.isEmpty()) SwingUtilities.invokeLater { showConnector() }
  else openLink(parameters)
}

private fun linkParameters(args: Array<String>): Map<String, String> {
  val pairs = if (args.size == 1 && args[0].contains("://")) URI(args[0]).let { (it.rawFragment ?: it.rawQuery ?: "").split('&') }
              else args.toList()
  return pairs.filter { '=' in it }.associate { pair ->
    pair.substringBefore('=').let { URLDecoder.decode(it, Charsets.UTF_8) } to URLDecoder.decode(pair.substringAfter('='), Charsets.UTF_8)
  }
}

private fun showConnector() {
  val lifetime = LifetimeDefinition()
  val connectors = listOf(SpaceGatewayConnector(), SpaceportGatewayConnector())
  val tabs = JTabbedPane()
  val frame = JFrame(connectors.first().title).apply {
    defaultCloseOperation = WindowConstants.EXIT_ON_CLOSE
    contentPane.add(tabs, BorderLayout.CENTER)
  }
  val tiles = JPanel().apply { layout = BoxLayout(this, BoxLayout.Y_AXIS) }
  tabs.addTab("Connectors", JPanel(BorderLayout()).apply { add(tiles, BorderLayout.NORTH) })
  connectors.forEach { addConnector(it, lifetime, tabs, tiles) }

  frame.setSize(900, 600)
  frame.setLocationRelativeTo(null)
  frame.isVisible = true
}

/**
 * The connector's tile among the tiles, and its tab.
 */
private fun addConnector(connector: GatewayConnector, lifetime: LifetimeDefinition, tabs: JTabbedPane, tiles: JPanel) {
  val tile = JPanel().apply {
    layout = BoxLayout(this, BoxLayout.Y_AXIS)
    border = EmptyBorder(16, 16, 16, 16)
    add(JLabel(connector.title, connector.icon, JLabel.LEADING))
    add(JLabel(connector.description))
    add(JPanel(FlowLayout(FlowLayout.LEADING, 0, 8)).apply {
      connector.documentationAction?.let { docs -> add(JButton("Documentation").apply { addActionListener { BrowserUtil.browse(docs.url) } }) }
      add(JButton(connector.actionText).apply {
        isEnabled = connector.isAvailable()
        addActionListener {
          when (val view = connector.createView(lifetime)) {
            is GatewayConnectorAction -> view.invoke()
            else -> {
              tabs.addTab(connector.actionText, view.component)
              tabs.selectedComponent = view.component
            }
          }
        }
      })
    })
    components.forEach { (it as JComponent).alignmentX = Component.LEFT_ALIGNMENT }
  }
  tiles.add(tile)

  val recentTab = JPanel(BorderLayout())
  val setContent: (Component) -> Unit = { content ->
    recentTab.removeAll()
    recentTab.add(content, BorderLayout.CENTER)
    recentTab.revalidate()
    recentTab.repaint()
    tabs.selectedComponent = recentTab
  }
  connector.getRecentConnections(setContent)?.let { recents ->
    recentTab.add(recents.createRecentsView(lifetime), BorderLayout.CENTER)
    tabs.addTab(connector.title, connector.icon, recentTab)
  }
}

private fun openLink(parameters: Map<String, String>) {
  val providers = listOf(SpaceOpenInIdeConnectionProvider(), SpaceGatewayWorkspaceConnectionProvider())
  val handle: GatewayConnectionHandle? = runBlocking {
    providers.filter { it.isApplicable(parameters) }.firstNotNullOfOrNull { it.connect(parameters, ConnectionRequestor.Link) }
  }
  if (handle == null) {
    System.err.println("No connection provider accepts $parameters")
    exitProcess(1)
  }
  handle.lifetime.onTermination { exitProcess(0) }
  SwingUtilities.invokeLater {
    // a connection with its own window is registered with the frame manager, which shows it; otherwise the host frames its component
    if (GatewayConnectionFrameManager.getInstance().open(handle) != null) return@invokeLater
    val frame = JFrame(handle.getTitle())
    val context = object : CustomConnectionFrameContext {
      override val hideToTrayPossibility = CustomConnectionFrameContext.HideToTrayPossibility.Impossible
      override fun openGateway() = showConnector()
    }
    frame.defaultCloseOperation = WindowConstants.DISPOSE_ON_CLOSE
    // closing the connection's window ends the connection
    frame.addWindowListener(object : WindowAdapter() {
      override fun windowClosed(e: WindowEvent) = handle.terminate()
    })
    handle.customComponentProvider(handle.lifetime)?.let { frame.contentPane.add(it.createComponent(context)) }
    frame.pack()
    frame.setLocationRelativeTo(null)
    frame.isVisible = true
  }
}
