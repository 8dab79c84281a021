// Stand-in for the IDE platform's JBLoadingPanel (host class, not served by any registry): only the members this
// plug-in calls.
package com.intellij.ui.components

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.intellij.ui.AnimatedIcon
import java.awt.BorderLayout
import java.awt.Component
import java.awt.LayoutManager
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.SwingConstants
import javax.swing.SwingUtilities

/**
 * Shows a spinner until [stopLoading]; what is added goes into its content panel (laid out by the given layout),
 * shown once loading stops. When the parent is disposed the spinner stops.
 */
open class JBLoadingPanel(layout: LayoutManager, parent: Disposable) : JPanel(BorderLayout()) {
    private val contentPanel = JPanel(layout).apply { isOpaque = false }
    private val loadingLabel = JLabel("Loading\u2026", AnimatedIcon.Default.INSTANCE, SwingConstants.CENTER)
    private var loading = true

    init {
        isOpaque = false
        super.addImpl(loadingLabel, BorderLayout.CENTER, -1)
        Disposer.register(parent) { SwingUtilities.invokeLater { loadingLabel.icon = null } }
    }

    override fun addImpl(comp: Component, constraints: Any?, index: Int) {
        contentPanel.add(comp, constraints, index)
    }

    fun stopLoading() {
        if (!loading) return
        loading = false
        remove(loadingLabel)
        super.addImpl(contentPanel, BorderLayout.CENTER, -1)
        revalidate()
        repaint()
    }
}
