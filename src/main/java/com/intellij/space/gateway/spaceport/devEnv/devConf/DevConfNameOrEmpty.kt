/*
 * Maps a possibly null dev configuration to its name, or an empty string when null.
 */
package com.intellij.space.gateway.spaceport.devEnv.devConf

import circlet.rd.api.spaceport.RdDevConfiguration

internal object DevConfNameOrEmpty : (RdDevConfiguration?) -> String {
  override fun invoke(it: RdDevConfiguration?): String = it?.name ?: ""
}
