/*
 * Fills one UI-DSL row, after a small top gap, with a horizontal panel holding the connection
 * status label followed by the error label.
 */
package com.intellij.space.gateway.web.flow.v2

import com.intellij.space.ui.horizontalPanel
import com.intellij.ui.dsl.builder.Row
import com.intellij.ui.dsl.builder.TopGap

import javax.swing.JLabel

internal class SpaceOpenInIdeComponentClosure1x2(
  private val connectionStatus: JLabel,
  private val errorLabel: JLabel
) : (Row) -> Unit {
  override fun invoke(row: Row) {
    row.apply {
      topGap(TopGap.SMALL)
      val panel = horizontalPanel(10).apply {
        add(connectionStatus)
        add(errorLabel)
      }
      // The panel's column is resizable, so it takes the row's spare width.
      cell(panel).resizableColumn()
    }
  }
}
