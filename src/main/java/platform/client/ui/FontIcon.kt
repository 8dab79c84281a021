package platform.client.ui

/**
 * A glyph of an icon font, known by its [name].
 */
interface FontIcon {
    val name: String
    val char: Char
    val typeface: SimpleFontIconTypeface
}

data class AnyFontIcon(
    override val name: String,
    override val char: Char,
    override val typeface: SimpleFontIconTypeface
) : FontIcon

/**
 * An icon font whose glyphs are registered by name with [addIcon] and looked up with [icon].
 */
open class SimpleFontIconTypeface {
    private val icons = LinkedHashMap<String, FontIcon>()

    /**
     * A second icon under the same name replaces the first. Icons keep their registration order.
     */
    protected fun addIcon(name: String, char: Char): FontIcon {
        val icon = AnyFontIcon(name, char, this)
        icons[name] = icon
        return icon
    }

    /**
     * The icon registered under [name], or null for an unknown name.
     */
    fun icon(name: String): FontIcon? = icons[name]
}
