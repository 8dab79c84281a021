/*
 * Attaches small mouse listeners to a component: one reports the pointer entering and leaving, the
 * other passes on each click.
 */
package com.intellij.space.ui

import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.JComponent

object Mouse {
  /**
   * Tells [onHover] true when the mouse enters [component], false when it leaves.
   */
  fun addMouseHoveringListener(component: JComponent, onHover: (Boolean) -> Unit) {
    // Each call adds a new listener, so calling it twice reports every event twice.
    component.addMouseListener(object : MouseAdapter() {
      override fun mouseEntered(e: MouseEvent) = onHover(true)

      override fun mouseExited(e: MouseEvent) = onHover(false)
    })
  }

  fun addMouseClickListener(component: JComponent, onClick: (MouseEvent) -> Unit) {
    component.addMouseListener(object : MouseAdapter() {
      override fun mouseClicked(e: MouseEvent) = onClick(e)
    })
  }
}
