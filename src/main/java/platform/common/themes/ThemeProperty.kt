package platform.common.themes

import kotlinx.css.LinearDimension

/**
 * A themed value: the CSS variable `--[name]` with the value [default] when the page sets none.
 * [property] is the value to use in styles, a reference to that variable, so it follows the
 * theme the page applies.
 */
sealed class ThemeProperty<T>(val name: String, val default: T) {
    /**
     * For example, name "popup-background-color" with default #ffffff gives
     * "var(--popup-background-color, #ffffff)".
     */
    protected val reference: String
        get() = "var(--$name, ${text(default)})"

    protected abstract fun text(value: T): String

    abstract val property: T

    class Color(name: String, default: kotlinx.css.Color) : ThemeProperty<kotlinx.css.Color>(name, default) {
        override fun text(value: kotlinx.css.Color): String = value.value
        /**
         * A new value is built on each read, and it refers to the variable rather than holding a
         * fixed color.
         */
        override val property: kotlinx.css.Color get() = kotlinx.css.Color(reference)
    }

    class Dimension(name: String, default: LinearDimension) : ThemeProperty<LinearDimension>(name, default) {
        override fun text(value: LinearDimension): String = value.value
        override val property: LinearDimension get() = LinearDimension(reference)
    }

    class FontWeight(name: String, default: kotlinx.css.FontWeight) : ThemeProperty<kotlinx.css.FontWeight>(name, default) {
        override fun text(value: kotlinx.css.FontWeight): String = value.value
        override val property: kotlinx.css.FontWeight get() = kotlinx.css.FontWeight(reference)
    }

    class FontFamily(name: String, default: String) : ThemeProperty<String>(name, default) {
        override fun text(value: String): String = value
        /**
         * The family default goes into the fallback as raw text, with no quoting added.
         */
        override val property: String get() = reference
    }
}
