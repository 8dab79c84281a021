package com.intellij.space.gateway.rd

import circlet.client.api.TD_MemberProfile
import com.intellij.space.gateway.AbstractSpaceGatewayContext
import com.intellij.ui.components.ActionLink
import java.awt.BorderLayout
import java.awt.CardLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.SwingConstants
import javax.swing.border.EmptyBorder
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property

/**
 * What a screen of the connector shows in its header, and whether its content is ready.
 */
interface SpaceGatewayRdContentComponentVm {
  val contentName: String
  val serverUrl: String
  val user: TD_MemberProfile
  val showServer: Boolean
  val additionalHeaderAction: Property<HeaderAction?>
  val isLoaded: Property<Boolean>

  /**
   * A link in the header that runs [action].
   */
  class HeaderAction(val text: String, val action: () -> Unit)
}

/**
 * A connector screen: a header with the screen's name, the server and user, and the header
 * action, above the main component, which is shown once the screen is loaded.
 */
class SpaceGatewayRdContentComponentFactory(private val context: AbstractSpaceGatewayContext) {
  fun create(lt: Lifetime, vm: SpaceGatewayRdContentComponentVm, mainComponentProvider: Lifetimed.() -> JComponent): JComponent {
    val header = JPanel(BorderLayout(10, 0)).apply {
      isOpaque = false
      border = EmptyBorder(12, 16, 12, 16)
      add(JLabel(vm.contentName, context.icon16(), SwingConstants.LEADING), BorderLayout.WEST)
      // Shows "username @ server", or the username alone when showServer is false.
      val serverText = if (vm.showServer) "${vm.user.username} @ ${vm.serverUrl}" else vm.user.username
      add(JLabel(serverText), BorderLayout.CENTER)
    }
    val headerActionHolder = JPanel(BorderLayout()).apply { isOpaque = false }
    header.add(headerActionHolder, BorderLayout.EAST)
    vm.additionalHeaderAction.forEach(lt) { headerAction ->
      headerActionHolder.removeAll()
      headerAction?.let { headerActionHolder.add(ActionLink(it.text) { _ -> it.action() }) }
      headerActionHolder.revalidate()
      headerActionHolder.repaint()
    }

    val cards = CardLayout()
    val body = JPanel(cards).apply {
      isOpaque = false
      add(JLabel(context.bundle().message("rd.content.loading"), SwingConstants.CENTER), LOADING)
    }
    var mainAdded = false
    // A later false shows the loading card again and keeps the main component already built.
    vm.isLoaded.forEach(lt) { loaded ->
      // the main component is built once, on the first time the screen is loaded
      if (loaded && !mainAdded) {
        mainAdded = true
        // Built with lt as its Lifetimed receiver, so its subscriptions end with lt.
        body.add(lt.mainComponentProvider(), MAIN)
      }
      cards.show(body, if (loaded) MAIN else LOADING)
    }

    return JPanel(BorderLayout()).apply {
      isOpaque = false
      add(header, BorderLayout.NORTH)
      add(body, BorderLayout.CENTER)
    }
  }

  private companion object {
    const val LOADING = "loading"
    const val MAIN = "main"
  }
}
