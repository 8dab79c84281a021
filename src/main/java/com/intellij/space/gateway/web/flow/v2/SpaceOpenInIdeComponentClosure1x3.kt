/*
 * Fills one UI-DSL row with only the client download status label, after a small top gap, in a
 * resizable column.
 */
package com.intellij.space.gateway.web.flow.v2

import com.intellij.ui.dsl.builder.Row
import com.intellij.ui.dsl.builder.TopGap

import javax.swing.JLabel

internal class SpaceOpenInIdeComponentClosure1x3(
  private val clientDownloadStatus: JLabel
) : (Row) -> Unit {
  override fun invoke(row: Row) {
    row.apply {
      topGap(TopGap.SMALL)
      cell(clientDownloadStatus).resizableColumn()
    }
  }
}
