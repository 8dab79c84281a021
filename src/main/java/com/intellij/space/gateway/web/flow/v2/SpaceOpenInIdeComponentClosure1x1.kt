/*
 * Builds one UI-DSL row: after a small top gap, the project info label and the open-in-web link
 * sit side by side in a transparent panel.
 */
package com.intellij.space.gateway.web.flow.v2

import com.intellij.ui.components.BrowserLink
import com.intellij.ui.dsl.builder.Row
import com.intellij.ui.dsl.builder.TopGap

import javax.swing.JLabel
import javax.swing.JPanel

internal class SpaceOpenInIdeComponentClosure1x1(
  private val owner: SpaceOpenInIdeComponent,
  private val projectInfo: JLabel,
  private val openInWebBtn: BrowserLink
) : (Row) -> Unit {

  override fun invoke(row: Row) {
    row.apply {
      topGap(TopGap.SMALL)

      val panel = JPanel(owner.shrinkLayout()).apply {
        isOpaque = false

        // Only the label gets the owner's shrink constraints; the link is added without any.
        add(projectInfo, owner.shrinkCc())
        add(openInWebBtn)
      }
      // resizableColumn lets this panel's column take the row's spare width.
      cell(panel).resizableColumn()
    }
  }
}
