package com.intellij.space.gateway.statistics

import com.intellij.internal.statistic.StructuredIdeActivity
import com.intellij.openapi.diagnostic.logger

/**
 * Usage events of the connector, written to the log.
 */
object SpaceGatewayCounterCollector {
  private val LOG = logger<SpaceGatewayCounterCollector>()

  /**
   * A sign-in; true when it happened without the user asking.
   */
  val LOGGED_IN: BooleanEvent = BooleanEvent("logged.in")

  val CLIENT_LAUNCH_ACTIVITY: Activity = Activity("client.launch")

  /**
   * Logs one line per call, for example "Event logged.in: true"; nothing else records the event.
   */
  class BooleanEvent(private val id: String) {
    fun log(value: Boolean) {
      LOG.info("Event $id: $value")
    }
  }

  class Activity(private val id: String) {
    /**
     * Each call logs the start and returns a new activity with this id.
     */
    fun started(project: Any?): StructuredIdeActivity {
      LOG.info("Activity $id started")
      return StructuredIdeActivity(id)
    }
  }
}
