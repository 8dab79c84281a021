package com.intellij.space.gateway.web.flow.v2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [upstream] and hands its values to [collector] through a filtering collector.
 */
class StatusUpdatesFilter(
  private val upstream: Flow<*>
) : Flow<Any?> {
  /**
   * Each collection gets its own filtering collector instance wrapping the downstream collector.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(StatusUpdatesFilterCollector(collector))
  }
}
