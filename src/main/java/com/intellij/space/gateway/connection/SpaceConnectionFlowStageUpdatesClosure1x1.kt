/*
 * Adapter that lets a plain, non-suspending listener be passed where a suspend function of the
 * connection state is expected. It hands the listener each state's stage, so repeated stages are
 * passed on again.
 */
package com.intellij.space.gateway.connection

import com.intellij.space.gateway.web.flow.v2.ConnectionStage
import com.intellij.space.gateway.web.flow.v2.SpaceConnectionState

internal class SpaceConnectionFlowStageUpdatesClosure1x1(
  private val listener: (ConnectionStage) -> Unit
) : suspend (SpaceConnectionState) -> Unit {
  override suspend fun invoke(state: SpaceConnectionState) {
    listener(state.stage)
  }
}
