/*
 * Defines a counter-type metrics group for the customizable dashboard, covering layout edits such
 * as reordering, toggling, resetting, adding and deleting widgets. Only the add and delete events
 * carry data: a widget id column built through the widgetId extension, which passes
 * WidgetIdFieldNamePattern to the string column. The other events have no columns and only count
 * how often they happen.
 */
package circlet.platform.metrics.product.events

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup

object DashboardMetrics : MetricsEventGroup("dashboard", "Usage metrics for customizable dashboard layout", MetricsEventGroup.Type.COUNTER, 9) {

    object ActivateCustomization : MetricsEvent(
        DashboardMetrics,
        "activate-dashboard-customization",
        "User activated customization")

    object ReorderDashboardItems : MetricsEvent(
        DashboardMetrics,
        "reorder-dashboard-items",
        "User reordered dashboard widgets")

    object ToggleDashboardWidget : MetricsEvent(
        DashboardMetrics,
        "toggle-dashboard-widget",
        "User toggled widget visibility")

    object ResetDashboard : MetricsEvent(
        DashboardMetrics,
        "reset-dashboard-state",
        "User reset dashboard state to default")

    object DeleteDashboardWidget : MetricsEvent(
        DashboardMetrics,
        "delete-dashboard-widget",
        "User deleted widget from a dashboard") {
        /**
         * The explicit Column<String, String> type matches what widgetId returns.
         */
        val widgetId: MetricsEvent.Column<String, String> = widgetId("widgetId", "Widget ID")
    }

    object AddDashboardWidget : MetricsEvent(
        DashboardMetrics,
        "add-dashboard-widget",
        "User added widget to a dashboard") {
        val widgetId: MetricsEvent.Column<String, String> = widgetId("widgetId", "Widget ID")
    }

}
