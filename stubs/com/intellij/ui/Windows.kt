// Stand-in for the IDE platform's window helpers ComponentUtil, ScreenUtil, ToolbarService and updateAppWindowIcon
// (host classes, not served by any registry): only the members this plug-in calls.
package com.intellij.ui

import com.intellij.openapi.util.SystemInfo
import java.awt.Frame
import java.awt.GraphicsEnvironment
import java.awt.Point
import java.awt.Rectangle
import java.awt.Window
import javax.swing.JRootPane
import javax.swing.RootPaneContainer

/** Gives the window the icons of the application's other windows. */
fun updateAppWindowIcon(window: Window) {
    val icons = Frame.getFrames().firstOrNull { it !== window && it.iconImages.isNotEmpty() }?.iconImages ?: return
    window.iconImages = icons
}

object ComponentUtil {
    /** An undecorated window gets a title bar drawn by the look and feel. */
    @JvmStatic
    fun decorateWindowHeader(rootPane: JRootPane) {
        val window = rootPane.parent as? Frame ?: return
        if (window.isUndecorated && rootPane.windowDecorationStyle == JRootPane.NONE) {
            rootPane.windowDecorationStyle = JRootPane.FRAME
        }
    }
}

object ScreenUtil {
    /** The bounds of the screen that holds the point, or of the default screen when none does. */
    @JvmStatic
    fun getScreenRectangle(p: Point): Rectangle {
        val environment = GraphicsEnvironment.getLocalGraphicsEnvironment()
        val screens = environment.screenDevices.map { it.defaultConfiguration.bounds }
        return screens.firstOrNull { it.contains(p) } ?: environment.defaultScreenDevice.defaultConfiguration.bounds
    }
}

class ToolbarService private constructor() {
    /**
     * On macOS the title bar becomes transparent over the content; onDispose gets the action that undoes it, for the
     * caller to run when the window goes.
     */
    fun setTransparentTitleBar(window: Window, rootPane: JRootPane, onDispose: (Runnable) -> Unit) {
        if (!SystemInfo.isMac || window !is RootPaneContainer) return
        rootPane.putClientProperty(TRANSPARENT_TITLE_BAR, true)
        onDispose(Runnable { rootPane.putClientProperty(TRANSPARENT_TITLE_BAR, null) })
    }

    companion object {
        private const val TRANSPARENT_TITLE_BAR = "apple.awt.transparentTitleBar"
        private val instance = ToolbarService()

        @JvmStatic
        fun getInstance(): ToolbarService = instance
    }
}
