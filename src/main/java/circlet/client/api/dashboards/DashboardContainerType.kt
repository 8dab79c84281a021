/*
 * Dashboard layout kinds, each with an explicit orderNumber instead of relying on declaration
 * order.
 */
package circlet.client.api.dashboards

import platform.db.annotations.OrderedEnum

enum class DashboardContainerType(override val orderNumber: Int) : OrderedEnum {
    @Deprecated(
        "It is the old column-based layout, use PERSONAL instead",
    )
    /**
     * Keeps its number 0 even though it is deprecated.
     */
    OLD_PERSONAL(0),
    PROJECT(1),
    PERSONAL(2),
}
