/*
 * A function object whose invocation does nothing and returns Unit.
 */
package com.intellij.space.gateway.web.flow.v2

internal object SpaceOpenInIdeComponentActivateAndConnectClosure : () -> Unit {
  override fun invoke() {
  }
}
