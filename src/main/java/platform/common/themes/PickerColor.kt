package platform.common.themes

/**
 * Colors offered by color pickers, e.g. for issue statuses.
 */
enum class PickerColor(val hex: String) {
    BLUE("#167dff"),
    PURPLE("#8a4fff"),
    GREEN("#36b37e"),
    GRAY("#818594"),
}

/** The color as "#rrggbb". */
fun PickerColor.hexValue(): String = hex

/**
 * The extension and this function would otherwise compile to the same JVM signature.
 */
@JvmName("hexValueOf")
fun hexValue(color: PickerColor): String = color.hexValue()

/**
 * Colors of code markup.
 */
enum class SyntaxMarkupColor(val light: String, val dark: String) {
    // Each entry holds a light value first, then a dark value, both as "#rrggbb".
    CURRENT("#edebfc", "#373b4e"),
    CURRENT_TEXT("#000000", "#dfe1e5"),
    HIGHLIGHT("#fcf3b4", "#3b3a24"),
    HIGHLIGHT_TEXT("#000000", "#dfe1e5"),
    DECLARATION("#00627a", "#56a8f5"),
    IDENTIFIER("#871094", "#c77dbb"),
    IDENTIFIER_DECLARATION("#00627a", "#56a8f5"),
    ANNOTATION("#9e880d", "#b3ae60"),
    INVOCATION("#080808", "#bcbec4"),
}

/** The markup color as "#rrggbb" for the dark or the light theme. */
fun getColor(color: SyntaxMarkupColor, darkThemeEnabled: Boolean): String =
    if (darkThemeEnabled) color.dark else color.light
