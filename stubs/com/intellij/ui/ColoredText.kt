// Stand-in for the IDE platform's SimpleTextAttributes and ColoredText (host classes, not served by any registry):
// only the members this plug-in calls.
package com.intellij.ui

import java.awt.Color
import java.awt.Font

/** Style (a java.awt.Font style) and colour of a piece of text; a null colour keeps the component's. */
class SimpleTextAttributes(val style: Int, val fgColor: Color?) {
    companion object {
        /**
         * Fixed grey here; IntelliJ uses the theme's inactive text colour.
         */
        @JvmField
        val GRAYED_ATTRIBUTES: SimpleTextAttributes = SimpleTextAttributes(Font.PLAIN, Color.GRAY)
    }
}

/** Text made of pieces with their own attributes. */
class ColoredText private constructor(val fragments: List<Pair<String, SimpleTextAttributes?>>) {
    class Builder internal constructor() {
        private val fragments = ArrayList<Pair<String, SimpleTextAttributes?>>()

        fun append(text: String): Builder = apply { fragments.add(text to null) }

        fun append(text: String, attributes: SimpleTextAttributes): Builder = apply { fragments.add(text to attributes) }

        fun build(): ColoredText = ColoredText(fragments.toList())
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
