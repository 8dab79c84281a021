package platform.common.themes

import platform.common.themes.appThemes.DefaultTheme

/**
 * The theme of the application frame (navigation bar, sidebar, popups, video calls) in use.
 */
object AppTheme {
    /**
     * Global and mutable. Replacing the instance switches the theme for code that reads it
     * afterwards.
     */
    var theme: DefaultTheme = DefaultTheme()
}
