package runtime.code

import kotlinx.css.Color
import kotlinx.css.Display
import kotlinx.css.FontStyle
import kotlinx.css.FontWeight

/** The look of a marker; a property left null is not changed by the marker. */
data class MarkerStyle(
    val display: Display? = null,
    val color: Color? = null,
    val backgroundColor: BackgroundColor? = null,
    val fontStyle: FontStyle? = null,
    val fontWeight: FontWeight? = null,
) {
    /** A background [color], chosen for the dark theme when [darkTheme]. */
    data class BackgroundColor(val color: Color, val darkTheme: Boolean)
}

/** Comments are gray in both themes. */
val CODE_COMMENT_COLOR: Color = Color("#8c8c8c")
