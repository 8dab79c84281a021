/*
 * A Flow that collects its upstream through ActivationFilterCollector, so its collectors see only
 * values that are a SpaceConnectionState.Activation, still typed as Any?.
 */
package com.intellij.space.gateway.web.flow.v2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpaceOpenInIdeComponentSubscribeToStatusUpdatesInvokeSuspendInlinedFilterIsInstanceClosure2x1(
  private val upstream: Flow<Any?>
): Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(ActivationFilterCollector(collector))
  }
}
