/*
 * Models emoji picker rows as category headers, frequently used emoji rows or index-range rows,
 * each with a string key.
 */
package circlet.m2

sealed class EmojiPickerLine {
    abstract val key: String

    data class Category(val name : String) : EmojiPickerLine() {
        override val key: String
            get() = name
    }

    data class FrequentlyUsedLine(val emojis : List<String>, val index : Int) : EmojiPickerLine() {
        /**
         * Built from the emoji list only, so index has no effect on the key.
         */
        override val key: String
            get() = "${emojis}"
    }

    data class Line(val range : IntRange) : EmojiPickerLine() {
        override val key: String
            get() = "$range"
    }
}
