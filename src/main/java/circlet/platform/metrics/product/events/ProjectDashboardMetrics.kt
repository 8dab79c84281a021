/*
 * Defines the counter-type "project-dashboard" event group with four events for activating
 * customization, reordering widgets, toggling a widget and resetting the dashboard. Each event is
 * a nested object bound to this group by its constructor argument. It carries only a project
 * identifier column built by the projectId() helper, so every event from this group is tied to one
 * project.
 */
package circlet.platform.metrics.product.events

import circlet.platform.metrics.product.MetricsEntityId
import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup
import circlet.platform.metrics.product.projectId

object ProjectDashboardMetrics : MetricsEventGroup(
    "project-dashboard",
    "Usage metrics for project customizable dashboard layout",
    MetricsEventGroup.Type.COUNTER,
    1
) {
    object ActivateCustomization : MetricsEvent(
        group = ProjectDashboardMetrics,
        metricName = "activate-project-dashboard-customization",
        description = "User activated customization for project"
    ) {
        /**
         * Each event declares its own projectId column; the property is not shared between the
         * nested objects.
         */
        val projectId: Column<MetricsEntityId, MetricsEntityId> = projectId()
    }

    object ReorderDashboardItems : MetricsEvent(
        group = ProjectDashboardMetrics,
        metricName = "reorder-project-dashboard-items",
        description = "User reordered dashboard widgets"
    ) {
        val projectId: Column<MetricsEntityId, MetricsEntityId> = projectId()
    }

    object ToggleDashboardWidget : MetricsEvent(
        group = ProjectDashboardMetrics,
        metricName = "toggle-project-dashboard-widget",
        description = "User toggled widget visibility"
    ) {
        val projectId: Column<MetricsEntityId, MetricsEntityId> = projectId()
    }

    object ResetDashboard : MetricsEvent(
        group = ProjectDashboardMetrics,
        metricName = "reset-project-dashboard-state",
        description = "User reset dashboard state to default"
    ) {
        val projectId: Column<MetricsEntityId, MetricsEntityId> = projectId()
    }
}
