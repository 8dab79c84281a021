/*
 * Defines a counter metrics group with one event that reports page navigation timings, whether the
 * page was in the background, the connection type and a descriptor class. It also defines the
 * connection-type enum that converts between the enum constants and their string values.
 */
package circlet.client.api.metrics

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup

object PageNavigationTimeEvents : MetricsEventGroup(
    "page-navigation-time",
    "Page navigation time",
    MetricsEventGroup.Type.COUNTER, 1
) {

    object PageNavigationTimeEvent : MetricsEvent(
        PageNavigationTimeEvents,
        "page-navigation-time",
        "Page navigation time"
    ) {
        val pageLoad = long("pageLoad", "Page load")
        val connectTime = long("connectTime", "Connect time")
        val renderTime = long("renderTime", "Render time")
        val startTime = long("startTime", "Start time")
        val duration = long("duration", "Duration")
        val domInteractive = long("domInteractive", "DOM interactive")
        val background = boolean("background", "Background")
        /**
         * Records the enum's value string rather than its name, so C3G is reported as "3g".
         */
        val connection = enum<ConnectionType>("connection", "Connection", conversion = { it.value })
        val descriptor = className("descriptor", "Descriptor")
    }

    /**
     * The value field holds strings such as "2g", which are not valid Kotlin identifiers, so the
     * constant names differ from them.
     */
    enum class ConnectionType(val value: String) {
        SLOW_2G("slow-2g"),
        C2G("2g"),
        C3G("3g"),
        C4G("4g"),
        UNKNOWN("unknown");

        companion object {
            /**
             * Matches exactly and case-sensitively against value, for example "4g" gives C4G,
             * while "4G" or "5g" falls back to UNKNOWN instead of throwing.
             */
            fun parse(value: String): ConnectionType {
                return ConnectionType.entries.firstOrNull { it.value == value } ?: UNKNOWN
            }
        }
    }
}
