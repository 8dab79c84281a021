/*
 * Shows a dev configuration's full name as the component's tooltip only when that name exceeds the
 * length limit, and clears the tooltip otherwise.
 */
package com.intellij.space.gateway.spaceport.devEnv.devConf

import circlet.rd.api.spaceport.RdDevConfiguration

import javax.swing.JComponent

internal class DevConfTooltipSetter(private val maxDevConfNameLength: Int, private val tooltipTarget: JComponent) : (RdDevConfiguration?) -> Unit {
  override fun invoke(it: RdDevConfiguration?) {
    val devConfName = it?.name
    // A name of exactly the limit gets no tooltip; with a limit of 10, a 12-character name shows
    // one.
    if (devConfName != null && devConfName.length > maxDevConfNameLength) {
      tooltipTarget.toolTipText = devConfName
    }
    else {
      tooltipTarget.toolTipText = null
    }
  }
}
