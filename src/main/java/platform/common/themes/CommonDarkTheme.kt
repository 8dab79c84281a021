package platform.common.themes

import kotlinx.css.Color

/**
 * The values of the dark theme that differ from [CommonTheme].
 */
object CommonDarkTheme {
    /**
     * Only these values change in the dark theme. All others come from CommonTheme.
     */
    val mainColor: Color = Color("#3d8bff")
    val islandBackgroundColor: Color = Color("#202228")
    val warningColor: Color = Color("#ff9f1a")
}
