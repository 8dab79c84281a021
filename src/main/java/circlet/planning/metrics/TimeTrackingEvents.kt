/*
 * Declares a time-tracking counter group, version 1, and nests inside it one event for stopping a
 * timer from a card.
 */
package circlet.planning.metrics

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup

object TimeTrackingEvents : MetricsEventGroup(
    id = "time-tracking",
    description = "TimeTracking Events",
    type = MetricsEventGroup.Type.COUNTER,
    version = 1
) {
    object TimeTrackingCardStopTimer : MetricsEvent(
        group = IssueEvents,
        metricName = "card-stop-timer",
        description = "Time Tracking Stopped from card"
    )
}
