package com.intellij.space.gateway.web.flow.v2

import java.awt.event.ActionEvent
import javax.swing.AbstractAction

/**
 * A button action named [name] that runs [callback].
 */
class CallbackAction(name: String, private val callback: () -> Unit) : AbstractAction(name) {
  /**
   * The event is ignored, since the callback takes no arguments.
   */
  override fun actionPerformed(e: ActionEvent) {
    callback()
  }
}
