package com.intellij.space.gateway.web.flow.v2

import kotlinx.coroutines.flow.FlowCollector

// Passes on only values that are an Activation.
class ActivationFilterCollector<T>(
  private val downstream: FlowCollector<T>
): FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Values that are not an Activation are dropped without a call to downstream.
    if(value is SpaceConnectionState.Activation) downstream.emit(value)
  }
}
