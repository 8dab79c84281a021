/*
 * Declares the counter-type "routing-time" group holding one event that records two long timings
 * together with the descriptor class names involved.
 */
package circlet.platform.metrics.product.events

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup

object RoutingTimeEvents : MetricsEventGroup(
    "routing-time",
    "Routing time",
    MetricsEventGroup.Type.COUNTER,
    1
) {
    object RoutingTimeEvent : MetricsEvent(
        group = RoutingTimeEvents,
        metricName = "routing-time",
        description = "Routing time"
    ) {
        val routingTime = long(
            name = "routingTime",
            description = "Routing time"
        )

        val uiReadyTime = long(
            name = "uiReadyTime",
            description = "UI ready time"
        )

        val descriptor = className(
            name = "descriptor",
            description = "Descriptor"
        )

        /**
         * This column is marked optional, unlike the other three, so the event can be recorded
         * without a previous descriptor.
         */
        val previousDescriptor = className(
            name = "previousDescriptor",
            description = "Previous descriptor",
            isOptional = true
        )
    }
}
