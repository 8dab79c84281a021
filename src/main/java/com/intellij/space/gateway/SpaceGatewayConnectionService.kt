/*
 * Service that binds the shared connection logic to the SpaceWorkspaceComponent singleton, which
 * init subscribes to.
 */
package com.intellij.space.gateway

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.space.components.SpaceWorkspaceComponent

@Service
class SpaceGatewayConnectionService : AbstractSpaceGatewayConnectionService() {
  companion object {
    /**
     * Resolved through the service container on each access.
     */
    val instance: SpaceGatewayConnectionService
      get() = service()
  }

  override fun workspaceComponent(): SpaceWorkspaceComponent = SpaceWorkspaceComponent.getInstance()
}
