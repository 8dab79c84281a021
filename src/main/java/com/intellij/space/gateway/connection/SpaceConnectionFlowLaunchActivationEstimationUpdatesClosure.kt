/*
 * Coroutine body that keeps an activation's progress text current by replacing it each second with
 * the text built by textProgressSecondsPassed. The loop has no exit, so it stops only when its
 * coroutine is cancelled, with delay as the suspension point where that cancellation takes effect.
 */
package com.intellij.space.gateway.connection

import com.intellij.space.gateway.web.flow.v2.SpaceConnectionState
import com.intellij.space.gateway.web.flow.v2.textProgressSecondsPassed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

internal class SpaceConnectionFlowLaunchActivationEstimationUpdatesClosure(
  private val state: SpaceConnectionState.Activation
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Refreshes the elapsed time text once per second until cancelled
    while (true) {
      state.activationProgress.update {
        // The previous value is ignored, and the new text is derived from state alone.
        state.textProgressSecondsPassed()
      }
      delay(1.seconds)
    }
  }
}
