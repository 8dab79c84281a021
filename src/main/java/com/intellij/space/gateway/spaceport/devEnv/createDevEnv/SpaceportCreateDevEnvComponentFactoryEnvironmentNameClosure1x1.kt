/*
 * Sets an environment-name text field cell's preferred and minimum width to `IDE_COMBO_BOX_WIDTH`,
 * the same sizing `environmentName` applies inline. The width is read through the getter, so it is
 * scaled at each call.
 */
package com.intellij.space.gateway.spaceport.devEnv.createDevEnv

import com.intellij.ui.components.JBTextField
import com.intellij.ui.dsl.builder.Cell
import com.intellij.ui.util.setMinimumWidth
import com.intellij.ui.util.setPreferredWidth

internal object SpaceportCreateDevEnvComponentFactoryEnvironmentNameClosure1x1 : (Cell<JBTextField>) -> Unit {
  override operator fun invoke(cell: Cell<JBTextField>) {
    cell.applyToComponent {
      setPreferredWidth(SpaceportCreateDevEnvComponentFactory.IDE_COMBO_BOX_WIDTH)
      setMinimumWidth(SpaceportCreateDevEnvComponentFactory.IDE_COMBO_BOX_WIDTH)
    }
  }
}
