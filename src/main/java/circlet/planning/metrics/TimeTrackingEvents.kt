package circlet.planning.metrics

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup

object TimeTrackingEvents : MetricsEventGroup(
    id = "time-tracking",
    name = "TimeTracking Events",
    type = MetricsEventGroup.Type.COUNTER,
    maxEventCount = 1
) {
    /**
     * The parent is IssueEvents, even though this object is declared inside TimeTrackingEvents.
     */
    object TimeTrackingCardStopTimer : MetricsEvent(
        parent = IssueEvents,
        id = "card-stop-timer",
        name = "Time Tracking Stopped from card"
    )
}
