/*
 * Holds at most one component in the centre of a transparent border-layout panel and swaps it when
 * content is set.
 */
package com.intellij.space.ui.panel

import java.awt.BorderLayout
import javax.swing.JComponent
import javax.swing.JPanel

/**
 * Holds one component, which can be swapped.
 */
class SpaceComponentWrapper : JPanel(BorderLayout()) {
  var content: JComponent? = null
    /**
     * Renamed for the JVM so the setter doesn't clash with setContent below, which has the same
     * JVM signature.
     */
    @JvmName("updateContent")
    set(value) {
      // Setting null only removes the old component.
      field?.let { remove(it) }
      field = value
      value?.let { add(it, BorderLayout.CENTER) }
      revalidate()
      repaint()
    }

  fun setContent(component: JComponent) {
    content = component
  }

  init {
    isOpaque = false
  }
}

fun spaceComponentWrapper(init: SpaceComponentWrapper.() -> Unit): SpaceComponentWrapper = SpaceComponentWrapper().apply(init)
