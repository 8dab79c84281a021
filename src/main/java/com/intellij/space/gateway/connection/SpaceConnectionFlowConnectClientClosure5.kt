/*
 * Callback that closes the thin client held in connectionRef and then logs it. With no connection
 * stored, it throws UninitializedPropertyAccessException before logging.
 */
package com.intellij.space.gateway.connection

import java.util.concurrent.atomic.AtomicReference

internal class SpaceConnectionFlowConnectClientClosure5(private val connectionRef: AtomicReference<RelayStableConnection?>) : () -> Unit {
  override fun invoke() {
    (connectionRef.get()
     ?: throw UninitializedPropertyAccessException("lateinit property connection has not been initialized")).closeClient()
    SpaceConnectionFlow.LOG.info("Thin Client: closed")
  }
}
