/*
 * Provides the spaceport flavour's workspace component as an application service, built on the
 * spaceport settings instance.
 */
package com.intellij.space.spaceport.components

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.space.components.AbstractSpaceWorkspaceComponent
import com.intellij.space.spaceport.settings.SpaceportSettings

@Service
class SpaceportWorkspaceComponent : AbstractSpaceWorkspaceComponent(SpaceportSettings.getInstance()) {
  companion object {
    fun getInstance(): SpaceportWorkspaceComponent = service()
  }
}
