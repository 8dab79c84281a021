/*
 * Supplies widgetIds as the enumeration values, re-read through the getter on every access.
 */
package circlet.platform.metrics.product.events

import circlet.platform.metrics.product.EnumerationValuePattern

object WidgetIdFieldNamePattern: EnumerationValuePattern() {
    override val values: Array<out String> get() = widgetIds
}
