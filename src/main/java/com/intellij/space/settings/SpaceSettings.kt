/*
 * Exposes the main connector's settings as an application service backed by space.properties.
 */
package com.intellij.space.settings

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service

@Service
class SpaceSettings : AbstractSpaceSettings("space.properties") {
  companion object {
    fun getInstance(): SpaceSettings = service()
  }
}
