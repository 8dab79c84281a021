/*
 * Gives each connector flavour a connect manager that names its context. The plain flavour's
 * manager is a service fetched through getInstance, and its context is always SpaceGatewayContext.
 */
package com.intellij.space.gateway.rd.list

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.space.gateway.AbstractSpaceGatewayContext
import com.intellij.space.gateway.SpaceGatewayContext

/**
 * The connect manager of one connector flavour, tied to its context.
 */
abstract class AbstractSpaceGatewayRdConnectManager {
  abstract val context: AbstractSpaceGatewayContext
}

@Service
class SpaceGatewayRdConnectManager : AbstractSpaceGatewayRdConnectManager() {
  override val context: SpaceGatewayContext
    get() = SpaceGatewayContext

  companion object {
    fun getInstance(): SpaceGatewayRdConnectManager = service()
  }
}
