/*
 * Shows a standalone window for a Space "open in IDE" connection: a custom center component above
 * a row of buttons whose visibility follows the connection stages the handle reports. The outer
 * class decides what closing, disconnecting, minimizing and opening Gateway do. The inner frame
 * owns a lifetime nested in the handle's lifetime and ends it when disposed. When the handle's
 * lifetime ends, the outer init either opens the Gateway welcome frame, if other connection frames
 * exist, or waits a second and exits the application.
 */
package com.intellij.space.gateway.web.flow.v2

import com.intellij.openapi.Disposable
import com.intellij.openapi.application.EDT
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.impl.welcomeScreen.WelcomeFrame
import com.intellij.space.gateway.messages.SpaceGatewayBundle
import com.intellij.space.gateway.spaceLifetime
import com.intellij.ui.ComponentUtil
import com.intellij.ui.ScreenUtil
import com.intellij.ui.ToolbarService
import com.intellij.ui.components.panels.NonOpaquePanel
import com.intellij.ui.updateAppWindowIcon
import com.intellij.util.application
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.UIUtil
import com.jetbrains.gateway.api.CustomConnectionFrameContext
import com.jetbrains.gateway.connection.GatewayConnectionFrameManager
import com.jetbrains.gateway.connectionFrame.ConnectionFrameManagerImpl
import com.jetbrains.rd.framework.util.launch
import java.awt.Component
import java.awt.Dimension
import java.awt.Point
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import javax.swing.Action
import javax.swing.BoxLayout
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JFrame
import javax.swing.JPanel
import javax.swing.WindowConstants
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import libraries.klogging.KLogging

internal class SpaceConnectionFrame(private val handle: SpaceOpenInIdeConnectionHandle) : Disposable {
  /**
   * Building the frame here runs its init, which lays out and shows the window, so constructing
   * SpaceConnectionFrame already displays it.
   */
  private val dialog = SpaceConnectionDialog()

  internal inner class SpaceConnectionDialog : JFrame(), CustomConnectionFrameContext {
    // Ends when the handle's lifetime ends or when this frame is disposed, whichever comes first;
    // the stage subscription and EDT launches are bound to it.
    val lifetime = handle.lifetime.createNested()

    override val hideToTrayPossibility = CustomConnectionFrameContext.HideToTrayPossibility.Impossible

    private val disconnectAction = CallbackAction(
      SpaceGatewayBundle.message("open.in.ide.connection.dialog.exit.disconnect.and.close"),
      ::disconnect
    )

    private val hideToTrayAction = CallbackAction(
      SpaceGatewayBundle.message("open.in.ide.connection.dialog.hide"),
      ::minimize
    )

    private val openGateway = CallbackAction(
      SpaceGatewayBundle.message("open.in.ide.connection.dialog.open.gateway"),
      this@SpaceConnectionFrame::openGateway
    )

    private val retry = CallbackAction(
      SpaceGatewayBundle.message("open.in.ide.connection.dialog.retry"),
      handle::retry
    )

    // associateWith keeps insertion order, so this list order is the left-to-right button order in
    // the panel.
    private val buttons = listOf(disconnectAction, hideToTrayAction, openGateway, retry).associateWith(::createJButtonForAction)

    private fun getButton(callbackAction: CallbackAction): JButton {
      // Each CallbackAction field above is a key of buttons, so the lookup never yields null for
      // them.
      return buttons[callbackAction]!!
    }

    override fun openGateway() {
      this@SpaceConnectionFrame.openGateway()
    }

    fun hideToTray() {
      this@SpaceConnectionFrame.minimize()
    }

    override fun dispose() {
      lifetime.terminate()

      super.dispose()
    }

    // For example, a Failed stage with retry available shows Open Gateway and Retry and makes
    // Retry the Enter default. Connected shows Disconnect and Open Gateway. Any other stage shows
    // only Disconnect and Hide.
    fun updateButtons(stage: ConnectionStage) {
      val isFailed = stage is ConnectionStage.Failed
      val isConnected = stage is ConnectionStage.Connected

      when {
        isFailed -> {
          getButton(disconnectAction).isVisible = false
          getButton(hideToTrayAction).isVisible = false
          getButton(openGateway).isVisible = true
          getButton(retry).isVisible = handle.isRetryAvailable()

          rootPane.defaultButton =
            if (handle.isRetryAvailable()) getButton(retry) else getButton(openGateway)
        }
        isConnected -> {
          getButton(disconnectAction).isVisible = true
          getButton(hideToTrayAction).isVisible = false
          getButton(openGateway).isVisible = true
          getButton(retry).isVisible = false

          rootPane.defaultButton = getButton(openGateway)
        }
        else -> {
          getButton(disconnectAction).isVisible = true
          getButton(hideToTrayAction).isVisible = true
          getButton(openGateway).isVisible = false
          getButton(retry).isVisible = false
        }
      }

      // setupUI locks the size; the first stage update unlocks resizing.
      isResizable = true
      lifetime.launch(Dispatchers.EDT, action = SpaceConnectionFrameSpaceConnectionDialogUpdateButtonsClosure(this))
    }

    // Property initializers above run first, so buttons exists before setupUI adds them to the
    // panel.
    init {
      setupUI()

      handle.stageUpdates(lifetime.spaceLifetime()) {
        updateButtons(it)
      }
    }

    private fun setupUI() {
      // The close box does not dispose the frame; windowClosing hands the decision to
      // onDialogClose instead.
      defaultCloseOperation = WindowConstants.DO_NOTHING_ON_CLOSE

      addWindowListener(object : WindowAdapter() {
        override fun windowClosing(e: WindowEvent) {
          this@SpaceConnectionFrame.onDialogClose()
        }
      })

      (contentPane as JPanel).run {
        border = JBUI.Borders.empty(8)
        layout = BoxLayout(this, BoxLayout.Y_AXIS)

        add(createCenterPanel().apply {
          alignmentX = Component.RIGHT_ALIGNMENT
        })

        add(createButtonsPanel(buttons.values.toList()).apply {
          border = JBUI.Borders.empty(8, 0, 4, 0)
          alignmentX = Component.RIGHT_ALIGNMENT
        })
      }

      // Hidden until the first stage update decides which buttons apply.
      getButton(openGateway).isVisible = false
      getButton(retry).isVisible = false

      isResizable = false

      updateAppWindowIcon(this)

      ComponentUtil.decorateWindowHeader(rootPane)

      UIUtil.setAutoRequestFocus(this, true)
      setLocationRelativeTo(null)
      // Cleanup for the transparent title bar is deferred until the dialog lifetime terminates.
      ToolbarService.getInstance().setTransparentTitleBar(this, rootPane) { runnable ->
        lifetime.onTermination { runnable.run() }
      }

      pack()

      // Centers on the screen that contains the origin and overrides setLocationRelativeTo above;
      // a 450x200 window on a 1920x1080 screen at 0,0 lands at 735,440.
      val screenBounds = ScreenUtil.getScreenRectangle(Point(0, 0))
      location = Point(
        screenBounds.x + (screenBounds.width - width) / 2,
        screenBounds.y + (screenBounds.height - height) / 2
      )
      isVisible = true
    }

    // Keeps the window at least 450 pixels wide, whatever the content prefers.
    override fun getPreferredSize(): Dimension =
      super.getPreferredSize().let { Dimension(max(it.width, 450), it.height) }

    private fun createCenterPanel(): JComponent {
      return handle.customComponentProvider(lifetime).createComponent(this)
    }

    @Suppress("SameParameterValue")
    private fun createButtonsPanel(buttons: List<JButton>): JPanel {
      val buttonsPanel = NonOpaquePanel().apply {
        layout = BoxLayout(this, BoxLayout.X_AXIS)
      }
      for (btn in buttons) {
        buttonsPanel.add(btn)
      }
      return buttonsPanel
    }

    private fun createJButtonForAction(action: Action): JButton {
      return DialogWrapper.createJButtonForAction(action, rootPane)
    }
  }

  /**
   * The app quits only when the connection failed and no other connection frame remains; otherwise
   * the window is just iconified.
   */
  internal fun onDialogClose() {
    when {
      shouldQuitApp() -> {
        quitApp()
      }
      else -> {
        minimize()
      }
    }
  }

  /**
   * Ending the handle ends its lifetime, which fires the termination handler in the init below.
   */
  internal fun disconnect() {
    handle.terminate()
  }

  override fun dispose() {
    dialog.dispose()
  }

  /**
   * Disposing first ends the dialog lifetime and closes the window before the welcome frame
   * appears.
   */
  internal fun openGateway() {
    Disposer.dispose(this)
    WelcomeFrame.showNow()
  }

  private fun shouldQuitApp(): Boolean =
    handle.isFailed() && !hasOtherConnections()

  private fun quitApp() {
    application.exit(true, true, false, 0)
  }

  internal fun minimize() {
    // Runs on the EDT under the dialog lifetime, so it does nothing once the dialog is disposed.
    dialog.lifetime.launch(Dispatchers.EDT) {
      dialog.extendedState = JFrame.ICONIFIED
    }
  }

  private fun hasOtherConnections(): Boolean {
    // If the manager is not the implementation class, the list is empty and no other connections
    // are reported.
    val connections = (GatewayConnectionFrameManager.getInstance() as? ConnectionFrameManagerImpl)?.get()
                      ?: emptyList()
    return connections.count { it != this } > 0
  }

  companion object : KLogging()

  /**
   * Declared after dialog, so the frame exists before this handler is registered.
   */
  init {
    handle.lifetime.onTermination {
      if (hasOtherConnections()) {
        openGateway()
      }
      else {
        // Waits one second before exiting the whole application.
        Thread.sleep(1000)
        quitApp()
      }
    }
  }
}
