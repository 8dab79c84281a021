package circlet.mobile

import platform.client.ui.FontIcon
import runtime.reactive.Property
import runtime.reactive.Source

/**
 * A widget of the dashboard: its title and icon, whether its content has loaded, its failures to load, and the
 * changes the dashboard shows again.
 */
interface DashboardWidgetVM {
    val title: String
    val icon: FontIcon
    val loaded: Property<Boolean>
    val onError: Source<Throwable>
    val updated: Source<DashboardWidgetUpdateSignal>
}

/** What of a widget changed. */
enum class DashboardWidgetUpdateSignal {
    /**
     * The only value, so every update signal carries the same meaning.
     */
    Widget
}
