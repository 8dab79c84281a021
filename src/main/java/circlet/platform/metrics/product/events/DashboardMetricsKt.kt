/*
 * Supplies the widget-id helpers used by the dashboard metrics, and JvmName makes Java see them as
 * members of DashboardMetricsKt.
 */
@file:JvmName("DashboardMetricsKt")

package circlet.platform.metrics.product.events

import circlet.platform.metrics.product.MetricsEvent
import platform.common.PersonalWidgetType

internal val widgetIds = PersonalWidgetType.entries.map { it.id }.toTypedArray()

fun MetricsEvent.widgetId(name: String, description: String): MetricsEvent.Column<String, String> =
    string(name, description, WidgetIdFieldNamePattern)
