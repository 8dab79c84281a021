/*
 * Stateless singleton callback that only logs that the connection lifetime ended.
 */
package com.intellij.space.gateway.connection

internal object SpaceConnectionFlowConnectClosure1x1 : () -> Unit {
  override fun invoke() {
    SpaceConnectionFlow.LOG.info("Connection lifetime terminated")
  }
}
