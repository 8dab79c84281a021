/*
 * Shows or hides the wrapped label to match each boolean it receives.
 */
package com.intellij.space.gateway.spaceport.devEnv.createDevEnv

import javax.swing.JLabel

internal class SpaceportCreateDevEnvComponentFactoryLoadingIconClosure(private val creatingEnvProgress: JLabel) : (Boolean) -> Unit {
  override fun invoke(visible: Boolean) {
    creatingEnvProgress.isVisible = visible
  }
}
