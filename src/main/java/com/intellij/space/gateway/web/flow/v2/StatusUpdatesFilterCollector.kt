package com.intellij.space.gateway.web.flow.v2

import kotlinx.coroutines.flow.FlowCollector

// Passes on only values that are a connection state.
class StatusUpdatesFilterCollector(
  private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Other values, null included, are dropped silently.
    if (value is SpaceConnectionState) downstream.emit(value)
  }
}
